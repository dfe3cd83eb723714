package Sec.Shp;

/**
 * Listener that NetworkConnMonitor registers with the native connection monitor.
 */
public interface INetworkConnMonitorListener {
}
