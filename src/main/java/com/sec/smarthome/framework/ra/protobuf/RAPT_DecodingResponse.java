package com.sec.smarthome.framework.ra.protobuf;

import java.io.IOException;

import remote_access.Ra;

/**
 * Same as the request decoder, but for RestRespMessage.
 */
public class RAPT_DecodingResponse extends RAProtobufTranslator {

    @Override
    public RAProtobufParsingOutput GetMessage(RAData data) {
        RAProtobufParsingOutput result = new RAProtobufParsingOutput();
        try {
            result.buffer = translate(data.GetPacketBody());
            result.resultCode = 0;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public byte[] translate(byte[] buffer) throws IOException {
        Ra.RestRespMessage mes = Ra.RestRespMessage.parseFrom(buffer);

        // Header and body as the bytes that were sent, so a binary body (a file) arrives whole.
        return mes.getHeaderBytes().concat(mes.getBodyBytes()).toByteArray();
    }

}
