package Sec.Shp;

/**
 * Listener that SHP registers with the native stack.
 */
public interface ISHPListener {
}
