/*
 * Translator whose GetMessage and translate both return null, so callers get neither an output
 * object nor bytes.
 */
package com.sec.smarthome.framework.ra.protobuf;

import java.io.IOException;

public class RAPT_EncodingCHIdentity extends RAProtobufTranslator {

    @Override
    public RAProtobufParsingOutput GetMessage(RAData event) {
        return null;
    }

    @Override
    public byte[] translate(byte[] buffer) throws IOException {
        return null;
    }

}
