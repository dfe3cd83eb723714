/*
 * Parses the packet body as a protobuf RestReqMessage and returns the bytes of its header text
 * followed by its body text.
 */
package com.sec.smarthome.framework.ra.protobuf;

import java.io.IOException;

import remote_access.Ra;

public class RAPT_DecodingRequest extends RAProtobufTranslator {

    @Override
    public RAProtobufParsingOutput GetMessage(RAData event) {
        RAProtobufParsingOutput result = new RAProtobufParsingOutput();
        try {
            result.buffer = translate(event.GetPacketBody());
            result.resultCode = 0;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public byte[] translate(byte[] buffer) throws IOException {
        Ra.RestReqMessage mes = Ra.RestReqMessage.parseFrom(buffer);

        String header = mes.getHeader();
        String body = mes.getBody();

        StringBuilder sb = new StringBuilder();
        // The two strings are joined and then encoded with the platform default charset.
        sb.append(header).append(body);

        return sb.toString().getBytes();
    }

}
