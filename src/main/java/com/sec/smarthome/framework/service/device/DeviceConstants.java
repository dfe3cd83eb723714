/*
 * Holds the string path segments and integer command codes for device services, as constants in
 * two nested interfaces. Uri gives URL path pieces, and CmdId gives numeric request codes whose
 * names join an HTTP-style verb to a resource. There are no methods and no changeable state, and
 * nothing here links a path to a code, so any code that uses them must pair the two itself.
 */
package com.sec.smarthome.framework.service.device;

/**
 * Declares only the two nested interfaces below and has no fields or methods of its own.
 */
public class DeviceConstants {

  /**
   * Fields in an interface are implicitly public, static and final. Every value starts with a
   * slash, so joining two makes a nested path, e.g. CONFIGURATION + NETWORKS gives
   * "/configuration/networks".
   */
  public interface Uri {

    public static final String CANCEL = "/cancel";
    
    
    public static final String REQUEST = "/request";

    public static final String REMOTE = "/remote";
    /**
     * Each _BY_ID form is its plain form plus a trailing slash, so an identifier can be added
     * straight on: NETWORKS_BY_ID + "1" gives "/networks/1", while NETWORKS + "1" would give
     * "/networks1".
     */
    public static final String NETWORKS_BY_ID = "/networks/";
    public static final String NETWORKS = "/networks";
    public static final String ACCESSPOINTS = "/accesspoints";
    public static final String ACCESSPOINTS_BY_ID = "/accesspoints/";
    public static final String WIFI = "/wifi";
    public static final String NOTIFICATION = "/notifications";
    
    public static final String CUSTOMRECIPES = "/customrecipes";
    public static final String CUSTOMRECIPES_BY_ID = "/customrecipes/";
    public static final String MESSAGE = "/messages";
    public static final String MESSAGEIDS = "/messageids";
    public static final String MESSAGE_BY_ID = "/messages/";
    
    public static final String DEFROSTRESERVATIONS = "/defrostreservations";
    
    public static final String DEFROSTRESERVATIONS_BY_ID = "/defrostreservations/";
    
    public static final String CONSUMABLES = "/consumables";
    public static final String CONSUMABLES_BY_ID = "/consumables/";

    public static final String HISTORY = "/history";

     /**
      * INFORMATION + VERSIONS_BY_ID + "2" builds "/information/versions/2", which is the shape
      * that the GET_INFORMATION_VERSIONS_BY_ID name in CmdId describes.
      */
     public static final String INFORMATION = "/information";

    public static final String DEVICES = "/devices";
    public static final String DEVICES_BY_ID = "/devices/";
    public static final String VERSIONS = "/versions";
    public static final String VERSIONS_BY_ID = "/versions/";

    public static final String FRIDGE = "/fridge";

    public static final String TEMPERATURES = "/temperatures";
    public static final String TEMPERATURES_BY_ID = "/temperatures/";
    public static final String DOORS = "/doors";
    public static final String DOORS_BY_ID = "/doors/";
    public static final String OVEN = "/oven";
    public static final String SENSORS = "/sensors";
    public static final String SENSORS_BY_ID = "/sensors/";

    public static final String CAPTURES = "/captures";
    public static final String CAPTURES_BY_ID = "/captures/";
    public static final String AVSOURCES = "/avsources";
    public static final String AVSOURCES_BY_ID = "/avsources/";
    public static final String DETECTION = "/detection";
    public static final String LEVEL = "/level";
    public static final String AUDIO = "/audio";
    public static final String DIAGNOSIS = "/diagnosis";

    public static final String CAMERA = "/camera";


    public static final String OPERATION = "/operation";
    public static final String MOVEMENT = "/movement";
    public static final String MODE = "/mode";

    public static final String WASHER = "/washer";

    /**
     * Here the _BY_ID form comes before the plain form, as it does for ENERGYCONSUMPTION and
     * POWERELEMENTS below. Order of declaration has no effect on the values.
     */
    public static final String ALARMS_BY_ID = "/alarms/";
    public static final String ALARMS = "/alarms";

    public static final String PHONE = "/phone";
    public static final String TIME = "/time";
    public static final String WIND = "/wind";
    public static final String HUMIDITY = "/humidity";

    public static final String DRLC = "/drlc";
    public static final String CONFIGURATION = "/configuration";
    public static final String ENERGYCONSUMPTION_BY_ID = "/energyconsumption/";
    public static final String ENERGYCONSUMPTION = "/energyconsumption";
    public static final String POWERELEMENTS_BY_ID = "/powerelements/";
    public static final String POWERELEMENTS = "/powerelements";

    public static final String MAP = "/map";

    public static final String DEVICETOKEN = "/devicetoken";

    public static final String LIGHT = "/light";

    /**
     * Holds the same text as MODE. Equal string constants are interned, so even == cannot tell the
     * two apart, and a map or switch keyed by path text will treat them as one key.
     */
    public static final String MODE_FOR_DEMO = "/mode";

  }

  /**
   * These are compile-time int constants, so the compiler copies their values into every class
   * that uses them, and changing a value means recompiling those classes. Every value lies between
   * 11000 and 11153, is declared out of numeric order, and is distinct, so they can all be case
   * labels in one switch. A new code must avoid the ones in use; 11016 and 11055, for example, are
   * free.
   */
  public interface CmdId {
    public static final int PUT = 11001;
    public static final int PUT_OPERATION = 11002;
    public static final int PUT_LIGHT = 11003;
    public static final int PUT_MODE = 11004;
    public static final int PUT_WIND = 11005;
    public static final int PUT_WASHER = 11006;
    public static final int PUT_TEMPERATURES_BY_ID = 11007;

    /**
     * The operation, mode, movement and remote codes fill 11081–11085, but not in order of
     * declaration: PUT_MOVEMENT is 11084 and GET_MOVEMENT is 11083.
     */
    public static final int GET_OPERATION = 11081;
    public static final int PUT_MOVEMENT = 11084;
    public static final int GET_MOVEMENT = 11083;
    public static final int GET_MODE = 11082;

    /**
     * The sensor codes follow a GET n, PUT n+1, GET_BY_ID n+2, PUT_BY_ID n+3 pattern
     * (11140–11143), as the consumables codes do (11150–11153). Other groups do not follow it, so
     * no code can be worked out from its neighbour.
     */
    public static final int GET_SENSORS = 11140;
    public static final int GET_SENSORS_BY_ID = 11142;

    public static final int PUT_SENSORS = 11141;
    public static final int PUT_SENSORS_BY_ID = 11143;


    public static final int GET_MESSAGEIDS = 11136;

    public static final int PUT_CUSTOMRECIPES = 11127;
    public static final int PUT_CUSTOMRECIPES_BY_ID = 11130;

    public static final int GET_BY_ID = 11008;
    /**
     * GET_LIST is the lowest code and, like GET_BY_ID and DELETE_BY_ID, names no resource, unlike
     * the resource-specific codes around it.
     */
    public static final int GET_LIST = 11000;
    public static final int GET_INFORMATION = 11009;
    public static final int GET_INFORMATION_VERSIONS = 11010;
    public static final int GET_INFORMATION_VERSIONS_BY_ID = 11068;
    public static final int PUT_INFORMATION_VERSIONS_BY_ID = 11125;
    public static final int PUT_INFORMATION_VERSIONS = 11124;

    public static final int GET_CONFIGURATION = 11013;
    public static final int GET_CONFIGURATION_NETWORKS = 11014;
    public static final int GET_CONFIGURATION_TIME = 11017;
    public static final int GET_CONFIGURATION_REMOTE = 11085;

    public static final int DELETE_BY_ID = 11015;

    public static final int PUT_CONFIGURATION = 11011;
    public static final int PUT_DETECTION = 11012;
    public static final int PUT_DETECTION_BY_ID = 11023;
    public static final int GET_DETECTION_BY_ID = 11022;
    public static final int PUT_CONFIGURATION_NETWORKS = 11019;
    public static final int PUT_CONFIGURATION_TIME = 11018;
    public static final int PUT_CONFIGURATION_REMOTE = 11020;

    public static final int PUT_CONSUMABLES = 11151;
    public static final int PUT_CONSUMABLES_BY_ID = 11153;
    public static final int GET_CONSUMABLES = 11150;
    public static final int GET_CONSUMABLES_BY_ID = 11152;

    public static final int POST_PHONE = 11040;
    public static final int PUT_PHONE = 11035;
    public static final int GET_PHONE = 11034;

    /**
     * POST_MESSAGE, POST_MESSAGE2 and POST_MESSAGE_BY_QUERY are three separate codes (11038,
     * 11091, 11138), so a handler for one does not match the others.
     */
    public static final int POST_MESSAGE = 11038;
    public static final int POST_MESSAGE2 = 11091;
    public static final int POST_MESSAGE_BY_QUERY = 11138;

    public static final int PUT_MESSAGE = 11037;
    public static final int GET_MESSAGE = 11036;
    public static final int GET_DEVICETOKEN = 11090;
    public static final int PUT_MESSAGE_BY_QUERY = 11054;
    public static final int GET_MESSAGE_BY_QUERY = 11053;
    public static final int DELETE_MESSAGE_BY_QUERY = 11056;

    public static final int DELETE_MESSAGE = 11052;

    public static final int POST_CUSTOMRECIPES = 11128;
    public static final int POST_CUSTOMRECIPES_BY_ID = 11131;
    public static final int GET_CUSTOMRECIPES = 11126;
    public static final int GET_CUSTOMRECIPES_BY_ID = 11129;

    public static final int PUT_FRIDGE = 11021;
    /**
     * The defrost reservation codes fall in two runs: list-level ones at 11111–11113 and per-id
     * ones at 11121–11123.
     */
    public static final int PUT_FRIDGE_DEFROSTRESERVATIONS = 11112;
    public static final int PUT_FRIDGE_DEFROSTRESERVATIONS_BY_ID = 11122;
    public static final int GET_FRIDGE_DEFROSTRESERVATIONS_BY_ID = 11121;
    public static final int DELETE_FRIDGE_DEFROSTRESERVATIONS_BY_ID = 11123;
    public static final int GET_FRIDGE_DEFROSTRESERVATIONS = 11111;
    public static final int POST_FRIDGE_DEFROSTRESERVATIONS = 11113;

    public static final int GET_FRIDGE = 11043;
    public static final int PUT_DOORS_BY_ID = 11064;
    public static final int PUT_OVEN = 11045;
    public static final int GET_OVEN = 11044;

    public static final int PUT_AVSOURCES_BY_ID = 11042;
    public static final int PUT_AVSOURCES = 11048;
    public static final int GET_AVSOURCES = 11024;
    public static final int GET_AVSOURCES_BY_ID = 11025;

    public static final int GET_CAPTURES = 11026;
    public static final int PUT_CAPTURES = 11028;
    public static final int DELETE_CAPTURES = 11049;
    public static final int GET_CAPTURES_BY_ID = 11027;
    public static final int PUT_CAPTURES_BY_ID = 11029;
    public static final int POST_CAPTURES = 11030;
    public static final int DELETE_CAPTURES_BY_ID = 11031;

        public static final int POST_DEVICETOKEN = 11092;
    /**
     * This code is next to POST_DEVICETOKEN (11092). In Uri, DEVICETOKEN + CANCEL joins to
     * "/devicetoken/cancel".
     */
    public static final int POST_DEVICETOKEN_CANCEL = 11093;

    public static final int PUT_CAMERA = 11047;
    public static final int GET_CAMERA = 11046;

    public static final int GET_AUDIO = 11032;
    public static final int PUT_AUDIO = 11033;

    public static final int GET_DIAGNOSIS = 11039;
    public static final int PUT_DIAGNOSIS = 11041;
    public static final int GET_LEVEL = 11050;
    public static final int PUT_LEVEL = 11051;

    public static final int GET_WIND = 11061;
    public static final int GET_HUMIDITY = 11059;

    public static final int GET_WASHER = 11066;

    public static final int GET_DOORS = 11062;
    public static final int GET_DOORS_BY_ID = 11063;

    public static final int GET_TEMPERATURES = 11057;
    public static final int GET_TEMPERATURES_BY_ID = 11058;

    public static final int PUT_HUMIDITY = 11060;

    public static final int GET_LIGHT = 11065;
    public static final int POST_LIST = 11067;

    public static final int GET_ALARMS = 11079;
    public static final int GET_ALARMS_BY_ID = 11080;

    /**
     * In this group PUT comes one below GET (11069, then 11070), the reverse of the sensor group,
     * where GET is the lower code.
     */
    public static final int GET_CONFIGURATION_NETWORK_BY_ID = 11070;
    public static final int PUT_CONFIGURATION_NETWORK_BY_ID = 11069;
    public static final int PUT_CONFIGURATION_NETWORK_WIFI = 11072;
    public static final int GET_CONFIGURATION_NETWORK_WIFI = 11071;
    public static final int GET_CONFIGURATION_NETWORK_WIFI_ACCESSPOINTS = 11073;
    public static final int GET_CONFIGURATION_NETWORK_WIFI_ACCESSPOINTS_BY_ID = 11074;
    public static final int GET_ENERGYCONSUMPTION = 11075;
    public static final int GET_ENERGYCONSUMPTION_POWERELEMENTS = 11077;
    public static final int GET_ENERGYCONSUMPTION_POWERELEMENTS_BY_ID = 11078;
    public static final int PUT_ENERGYCONSUMPTION = 11076;

    public static final int GET_MOVEMENT_MAP = 11086;
    public static final int PUT_MOVEMENT_MAP = 11087;

    public static final int GET_MOVEMENT_HISTORY = 11088;
    public static final int DELETE_MOVEMENT_MAP = 11089;

    /**
     * The DRLC pair takes 11100 and 11101 and leaves 11094–11099 unused before it.
     */
    public static final int GET_DRLC = 11100;
    public static final int PUT_DRLC = 11101;

  }
}
