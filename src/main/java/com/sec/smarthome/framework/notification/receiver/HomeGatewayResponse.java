/*
 * Builds and sends HTTP replies for a notification receiver through the HttpCore-style API under
 * org.apache.http2. Both Response overloads follow one flow. They apply the caller's headers, or
 * two fixed default headers when none are given, then set the status code, attach a streamed text
 * entity from responseEntity, and log the body through Logger. The first overload fills and
 * returns an HttpResponse supplied by the caller, while the second takes the response from an
 * HttpAsyncExchange and submits it, which completes that exchange. Every string used here is built
 * at runtime from a char array of XOR'd integer pairs and then interned.
 */
package com.sec.smarthome.framework.notification.receiver;

import com.sec.smarthome.framework.common.Logger;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import org.apache.http2.Header;
import org.apache.http2.HttpResponse;
import org.apache.http2.entity.ContentProducer;
import org.apache.http2.entity.EntityTemplate;
import org.apache.http2.nio.protocol.BasicAsyncResponseProducer;
import org.apache.http2.nio.protocol.HttpAsyncExchange;

/**
 * Holds no request state, only string fields fixed at construction, so one instance can serve many
 * replies.
 */
public class HomeGatewayResponse {
    /**
     * Each of these fields is an instance field rebuilt whenever an object is created: every char
     * is the XOR of two int constants, and intern() makes all instances share one String object
     * per distinct content.
     */
    public String TAG = ( new String( new char[] { 
                (char) (-15559 ^ -15503), (char) (-20 ^ -125), (char) (-111 ^ -4), (char) (-10 ^ -109), 
                (char) (-124 ^ -61), (char) (-111 ^ -16), (char) (-54 ^ -66), (char) (-53 ^ -82), 
                (char) (-48 ^ -89), (char) (-22781 ^ -22686), (char) (-118 ^ -13), (char) (-89 ^ -11), 
                (char) (-2813 ^ -2714), (char) (-122 ^ -11), (char) (-37 ^ -85), (char) (-83 ^ -62), 
                (char) (-15 ^ -97), (char) (-24 ^ -101), (char) (-25744 ^ -25835)
            })).intern();
    /**
     * Built the same way as TAG; the methods below build their header names and values inline
     * rather than reading this field.
     */
    public String HEADER_SERVER = ( new String( new char[] { 
                (char) (21877 ^ 21798), (char) (-53 ^ -82), (char) (-20888 ^ -20966), (char) (-69 ^ -51), 
                (char) (-46 ^ -73), (char) (-89 ^ -43)
            })).intern();
    /**
     * Paired by name with HEADER_SERVER; built from its own char array in the same XOR-and-intern
     * manner.
     */
    public String HEADER_SERVER_DATA = ( new String( new char[] { 
                (char) (-27825 ^ -27876), (char) (7250 ^ 7187), (char) (4867 ^ 4942), (char) (-69 ^ -24), 
                (char) (-111 ^ -60), (char) (-15290 ^ -15352), (char) (2117 ^ 2050)
            })).intern();
    /**
     * Assembled like the other header fields; its content is fixed per class and identical for
     * every instance.
     */
    public String HEADER_ACCESS_CONTROL = ( new String( new char[] { 
                (char) (-12494 ^ -12429), (char) (29548 ^ 29455), (char) (3931 ^ 3896), (char) (14425 ^ 14396), 
                (char) (15460 ^ 15383), (char) (-125 ^ -16), (char) (-4091 ^ -4056), (char) (10286 ^ 10349), 
                (char) (27930 ^ 28021), (char) (-79 ^ -33), (char) (-71 ^ -51), (char) (-12957 ^ -13039), 
                (char) (-123 ^ -22), (char) (-66 ^ -46), (char) (-16 ^ -35), (char) (-8863 ^ -8928), 
                (char) (-124 ^ -24), (char) (-90 ^ -54), (char) (-118 ^ -27), (char) (-23 ^ -98), 
                (char) (-25025 ^ -25070), (char) (4722 ^ 4669), (char) (15710 ^ 15660), (char) (11378 ^ 11291), 
                (char) (6926 ^ 7017), (char) (26895 ^ 26982), (char) (-69 ^ -43)
            })).intern();
    /**
     * The three ContentType_* fields are built like the header fields; responseEntity computes its
     * own default content type inline instead of taking one of these.
     */
    public String ContentType_XML = ( new String( new char[] { 
                (char) (-13006 ^ -12986), (char) (17981 ^ 18008), (char) (-11 ^ -115), (char) (-67 ^ -55), 
                (char) (-14050 ^ -14031), (char) (-123 ^ -3), (char) (-764 ^ -663), (char) (-96 ^ -52), 
                (char) (-13290 ^ -13267), (char) (-88 ^ -120), (char) (-13 ^ -112), (char) (-32 ^ -120), 
                (char) (-30647 ^ -30680), (char) (-98 ^ -20), (char) (-12 ^ -121), (char) (-17 ^ -118), 
                (char) (-118 ^ -2), (char) (-70 ^ -121), (char) (-15 ^ -92), (char) (-107 ^ -63), 
                (char) (-16122 ^ -16064), (char) (16466 ^ 16511), (char) (-30 ^ -38)
            })).intern();
    public String ContentType_JSON = ( new String( new char[] { 
                (char) (-191 ^ -224), (char) (-89 ^ -41), (char) (-10392 ^ -10472), (char) (-27 ^ -119), 
                (char) (-81 ^ -58), (char) (-12 ^ -105), (char) (-61 ^ -94), (char) (-54 ^ -66), 
                (char) (-40 ^ -79), (char) (-20151 ^ -20186), (char) (-5 ^ -107), (char) (-24 ^ -57), 
                (char) (-14477 ^ -14567), (char) (6494 ^ 6445), (char) (11591 ^ 11560), (char) (10321 ^ 10303), 
                (char) (-39 ^ -30), (char) (-76 ^ -108), (char) (-90 ^ -59), (char) (-15034 ^ -15058), 
                (char) (11883 ^ 11786), (char) (2636 ^ 2622), (char) (15899 ^ 15976), (char) (-50 ^ -85), 
                (char) (-21697 ^ -21685), (char) (19285 ^ 19304), (char) (-35 ^ -120), (char) (-30673 ^ -30597), 
                (char) (31490 ^ 31556), (char) (-28 ^ -55), (char) (-14031 ^ -14071)
            })).intern();
    public String ContentType_HTML = ( new String( new char[] { 
                (char) (-12222 ^ -12234), (char) (-56 ^ -83), (char) (-21151 ^ -21223), (char) (6483 ^ 6439), 
                (char) (9988 ^ 10027), (char) (-9 ^ -97), (char) (-24718 ^ -24826), (char) (-8 ^ -107), 
                (char) (-27266 ^ -27374), (char) (-3 ^ -58), (char) (-14780 ^ -14748), (char) (-24 ^ -117), 
                (char) (-103 ^ -15), (char) (-3730 ^ -3825), (char) (3916 ^ 3902), (char) (-126 ^ -15), 
                (char) (-23 ^ -116), (char) (-29639 ^ -29619), (char) (19797 ^ 19816), (char) (26645 ^ 26688), 
                (char) (16476 ^ 16392), (char) (-66 ^ -8), (char) (-1968 ^ -1923), (char) (-25 ^ -33)
            })).intern();

    public HomeGatewayResponse() {}

    /**
     * Fills the caller's HttpResponse in place and returns that same object, so the caller keeps
     * ownership and must send it itself; the int status is set as given with no range check.
     */
    public HttpResponse Response(int status, Header[] headers, String body, HttpResponse response) {
        // A null response short-circuits and null is returned, before any logging or header work.
        if ( response == null ) {
            return response;
        }
        // Logs the body before anything is changed, so body must not be null: body.toString() on
        // null throws NullPointerException and leaves the response untouched.
        Logger.i(( new String( new char[] { 
                        (char) (-61 ^ -117), (char) (-19 ^ -126), (char) (-33 ^ -78), (char) (-11 ^ -112), 
                        (char) (-74 ^ -15), (char) (-3753 ^ -3786), (char) (13951 ^ 13835), (char) (-90 ^ -61), 
                        (char) (-35 ^ -86), (char) (-74 ^ -41), (char) (-10480 ^ -10391), (char) (-67 ^ -17), 
                        (char) (-4341 ^ -4242), (char) (-34 ^ -83), (char) (-21168 ^ -21216), (char) (8219 ^ 8308), 
                        (char) (29737 ^ 29767), (char) (18200 ^ 18283), (char) (27490 ^ 27399)
                    })).intern(), ( new String( new char[] { 
                        (char) (3159 ^ 3103), (char) (-22 ^ -98), (char) (-25070 ^ -24986), (char) (26181 ^ 26165), 
                        (char) (-116 ^ -34), (char) (-120 ^ -19), (char) (-4830 ^ -4783), (char) (20830 ^ 20782), 
                        (char) (11819 ^ 11844), (char) (-88 ^ -58), (char) (-58 ^ -75), (char) (-19117 ^ -19146), 
                        (char) (13869 ^ 13837), (char) (-82 ^ -4), (char) (-113 ^ -22), (char) (-5585 ^ -5540), 
                        (char) (-115 ^ -3), (char) (-115 ^ -30), (char) (-7585 ^ -7631), (char) (12547 ^ 12656), 
                        (char) (-37 ^ -66), (char) (-16877 ^ -16845), (char) (-50 ^ -84), (char) (-58 ^ -87), 
                        (char) (-64 ^ -92), (char) (-23466 ^ -23505)
                    })).intern() + body.toString());

        // A non-null array, even an empty one, takes this branch and supplies the full header set,
        // so the two defaults below are not added.
        if ( headers != null ) {
            response.setHeaders(headers);
        } else {
            // setHeader replaces any existing header with the same name, so calling this again on
            // a reused response does not pile up duplicates.
            response.setHeader(( new String( new char[] { 
                    (char) (6681 ^ 6730), (char) (18954 ^ 19055), (char) (-109 ^ -31), 
                    (char) (-43 ^ -93), (char) (-45 ^ -74), (char) (-53 ^ -71)
                })).intern(), ( new String( new char[] { 
                    (char) (-49 ^ -100), (char) (-25535 ^ -25600), (char) (46 ^ 99), 
                    (char) (25461 ^ 25382), (char) (9842 ^ 9767), (char) (9999 ^ 10049), 
                    (char) (16688 ^ 16759)
                })).intern());
            // Second default header; its value is a single char built the same way as the other
            // strings.
            response.setHeader(( new String( new char[] { 
                    (char) (-31895 ^ -31960), (char) (-90 ^ -59), (char) (-15002 ^ -15099), 
                    (char) (-104 ^ -3), (char) (-12 ^ -121), (char) (-30914 ^ -30899), 
                    (char) (19830 ^ 19803), (char) (-70 ^ -7), (char) (-86 ^ -59), 
                    (char) (-123 ^ -21), (char) (-78 ^ -58), (char) (-14761 ^ -14811), 
                    (char) (-116 ^ -29), (char) (-7300 ^ -7408), (char) (4171 ^ 4198), 
                    (char) (26177 ^ 26112), (char) (-67 ^ -47), (char) (-2 ^ -110), 
                    (char) (-28150 ^ -28059), (char) (25857 ^ 25974), (char) (-57 ^ -22), 
                    (char) (-5605 ^ -5548), (char) (21584 ^ 21538), (char) (-104 ^ -15), 
                    (char) (-3754 ^ -3791), (char) (12671 ^ 12566), (char) (-105 ^ -7)
                })).intern(), ( new String( new char[] { 
                    (char) (-26615 ^ -26589)
                })).intern());
        }

        // The status goes in after the headers; the order does not matter here, since nothing is
        // sent until the caller does so.
        response.setStatusCode(status);
        // Passing null for the content type makes responseEntity use its built-in default.
        response.setEntity(responseEntity(body, null));

        // Returns the same object that was passed in, now carrying headers, status and entity.
        return response;
    }

    /**
     * Asynchronous variant: it takes the response object from the exchange and ends by submitting
     * it, so it must be called once, while the exchange is still open.
     */
    public void Response(int status, Header[] headers, String body, HttpAsyncExchange exchange) {
        // With no exchange there is nothing to answer, so it returns silently and sends nothing.
        if ( exchange == null ) {
            return;
        }
        // The exchange owns this response; all changes below apply to what is finally submitted.
        final HttpResponse response = exchange.getResponse();

        // Same header rule as the synchronous overload: a caller array supplies all headers,
        // otherwise the two defaults are set.
        if ( headers != null ) {
            response.setHeaders(headers);
        } else {
            // These default names and values come from different char arrays than the synchronous
            // overload's but are built the same way.
            response.setHeader(( new String( new char[] { 
                    (char) (8008 ^ 7963), (char) (-24 ^ -115), (char) (-98 ^ -20), 
                    (char) (-42 ^ -96), (char) (-76 ^ -47), (char) (-102 ^ -24)
                })).intern(), ( new String( new char[] { 
                    (char) (-81 ^ -4), (char) (-1 ^ -66), (char) (-16806 ^ -16873), 
                    (char) (-84 ^ -1), (char) (-99 ^ -56), (char) (-124 ^ -54), 
                    (char) (-13704 ^ -13761)
                })).intern());
            response.setHeader(( new String( new char[] { 
                    (char) (2392 ^ 2329), (char) (-15 ^ -110), (char) (-28094 ^ -28127), 
                    (char) (8521 ^ 8492), (char) (11292 ^ 11375), (char) (28516 ^ 28439), 
                    (char) (-22 ^ -57), (char) (-119 ^ -54), (char) (-13810 ^ -13727), 
                    (char) (-55 ^ -89), (char) (-17 ^ -101), (char) (-25750 ^ -25832), 
                    (char) (-45 ^ -68), (char) (-17344 ^ -17364), (char) (-99 ^ -80), 
                    (char) (-20380 ^ -20443), (char) (9569 ^ 9485), (char) (-128 ^ -20), 
                    (char) (-33 ^ -80), (char) (-90 ^ -47), (char) (-11961 ^ -11926), 
                    (char) (27167 ^ 27216), (char) (20521 ^ 20571), (char) (-113 ^ -26), 
                    (char) (-35 ^ -70), (char) (-17807 ^ -17896), (char) (-79 ^ -33)
                })).intern(), ( new String( new char[] { 
                    (char) (-56 ^ -30)
                })).intern());
        }

        // The status and entity must be set before submitResponse, because the producer sends the
        // response as it stands at that point.
        response.setStatusCode(status);
        response.setEntity(responseEntity(body, null));
        // Logging comes after the response is filled but before submission, so a null body throws
        // here, and the exchange is never submitted by this method.
        Logger.i(( new String( new char[] { 
                        (char) (-22 ^ -94), (char) (-24004 ^ -23981), (char) (21362 ^ 21279), (char) (8004 ^ 7969), 
                        (char) (8532 ^ 8467), (char) (4973 ^ 4876), (char) (3170 ^ 3094), (char) (5693 ^ 5720), 
                        (char) (-38 ^ -83), (char) (-21156 ^ -21187), (char) (15682 ^ 15675), (char) (-8 ^ -86), 
                        (char) (-79 ^ -44), (char) (-110 ^ -31), (char) (-7908 ^ -7828), (char) (-128 ^ -17), 
                        (char) (-4246 ^ -4348), (char) (-7 ^ -118), (char) (-30129 ^ -30166)
                    })).intern(), ( new String( new char[] { 
                        (char) (-14741 ^ -14813), (char) (-88 ^ -36), (char) (-13 ^ -121), (char) (-30881 ^ -30929), 
                        (char) (-114 ^ -49), (char) (-31 ^ -110), (char) (-90 ^ -33), (char) (-8340 ^ -8446), 
                        (char) (-14 ^ -111), (char) (-28303 ^ -28364), (char) (-95 ^ -39), (char) (-119 ^ -22), 
                        (char) (-5527 ^ -5631), (char) (-91 ^ -60), (char) (-107 ^ -5), (char) (-1164 ^ -1261), 
                        (char) (4990 ^ 4891), (char) (6938 ^ 6970), (char) (-23 ^ -69), (char) (-17631 ^ -17596), 
                        (char) (17509 ^ 17430), (char) (5752 ^ 5640), (char) (2081 ^ 2126), (char) (-122 ^ -24), 
                        (char) (-6142 ^ -6031), (char) (-128 ^ -27), (char) (-18 ^ -50), (char) (-12783 ^ -12685), 
                        (char) (29467 ^ 29556), (char) (29743 ^ 29771), (char) (-7 ^ -128)
                    })).intern() + body.toString());

        // Wrapping the response in BasicAsyncResponseProducer hands it to the I/O layer; after
        // this the exchange counts as answered.
        exchange.submitResponse(new BasicAsyncResponseProducer(response));
    }

    /**
     * Wraps text in a streaming entity whose bytes are produced when the entity is written, not
     * when it is built.
     */
    protected EntityTemplate responseEntity(final String text, String contentType) {
        // The anonymous producer captures text, which is why the parameter is final; each call to
        // writeTo writes the whole string again.
        ContentProducer producer = new ContentProducer() {
            @Override
            public void writeTo(OutputStream outstream) throws IOException {
                // The writer encodes chars with a fixed charset name; a name the JVM does not
                // support would raise UnsupportedEncodingException, an IOException, at write time.
                OutputStreamWriter writer = new OutputStreamWriter(outstream, ( new String( new char[] { 
                            (char) (-98 ^ -53), (char) (-13528 ^ -13444), (char) (-116 ^ -54), 
                            (char) (-13784 ^ -13819), (char) (1373 ^ 1381)
                        })).intern());

                // A null text would fail here at write time, not when the entity is created.
                writer.write(text);
                // Flushing pushes the writer's buffered bytes into outstream; without it part of
                // the body could stay in the writer. The stream is left open, because its owner
                // closes it.
                writer.flush();
            }
        };

        // EntityTemplate calls producer.writeTo whenever its content is written out.
        EntityTemplate entity = new EntityTemplate(producer);

        // Both Response overloads pass null, so they always get this default type; only a direct
        // caller can supply another.
        if ( contentType == null ) {
            contentType = ( new String( new char[] { 
                    (char) (-10 ^ -105), (char) (-26809 ^ -26825), (char) (14181 ^ 14101), 
                    (char) (5487 ^ 5379), (char) (856 ^ 817), (char) (12652 ^ 12559), 
                    (char) (3949 ^ 3852), (char) (-74 ^ -62), (char) (-105 ^ -2), 
                    (char) (-92 ^ -53), (char) (-84 ^ -62), (char) (-15830 ^ -15867), 
                    (char) (-107 ^ -1), (char) (-176 ^ -221), (char) (8994 ^ 9037), 
                    (char) (-38 ^ -76), (char) (-19401 ^ -19444), (char) (-46 ^ -14), 
                    (char) (-3580 ^ -3481), (char) (-82 ^ -58), (char) (-85 ^ -54), 
                    (char) (-7 ^ -117), (char) (-29891 ^ -29874), (char) (19970 ^ 20071), 
                    (char) (26430 ^ 26442), (char) (18995 ^ 18958), (char) (-72 ^ -19), 
                    (char) (-31 ^ -75), (char) (-57 ^ -127), (char) (-32395 ^ -32424), 
                    (char) (-85 ^ -109)
                })).intern();
        }
        // Sets the Content-Type on the entity itself, so it travels with the entity when it is
        // attached to a response.
        entity.setContentType(contentType);

        return entity;
    }
}
