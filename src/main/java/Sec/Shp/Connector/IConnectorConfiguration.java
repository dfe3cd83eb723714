package Sec.Shp.Connector;

/**
 * Configuration of a connector, as handed out by IClientConnector.getConnectorConfiguration().
 */
public interface IConnectorConfiguration
{
}
