package com.sec.smarthome.framework.ra.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RAProtobufOperationTest {

	/**
	 * A REST request leaves the app as RA frames and its answer comes back as RA frames;
	 * on both sides the frames arrive split across writes and reads (the request one byte at a time)
	 * and come out whole, and answers that share one read all come out.
	 */
	@Test
	public void requestAndAnswerSurviveFramesSplitAcrossReads() throws Exception {
		String body = "{\"Operation\":{\"power\":\"On\"}}";
		String head = "PUT //0.0.0.0:8888//devices/1/operation HTTP/1.1\r\nHost: http\r\nContent-Length: "
				+ body.length() + "\r\n\r\n";
		RAProtobufOperation app = new RAProtobufOperation(8192);
		RAProtobufOperation gateway = new RAProtobufOperation(8192);

		byte[] headBytes = head.getBytes();
		assertEquals(RAProtobufParsingOutput.RESULTCODE_DURINGPARSING,
				app.getEncodedBuffer("REST1", 1, RAProtobufConstants.PACKET_TYPE_REQUEST, null, null, headBytes, 0,
						headBytes.length, false).resultCode);
		byte[] bodyBytes = body.getBytes();
		RAProtobufParsingOutput sent = app.getEncodedBuffer("REST1", 1, RAProtobufConstants.PACKET_TYPE_REQUEST,
				null, null, bodyBytes, 0, bodyBytes.length, false);
		assertEquals(RAProtobufParsingOutput.RESULTCODE_SUCCESS, sent.resultCode);

		RAProtobufParsingOutput received = null;
		for (int offset = 0; offset < sent.buffer.length; offset++) {
			received = gateway.getDecodedBuffer(sent.buffer, offset, 1, false);
			if (offset + 1 < sent.buffer.length) {
				assertTrue(received.resultCode != RAProtobufParsingOutput.RESULTCODE_SUCCESS);
			}
		}
		assertEquals(RAProtobufParsingOutput.RESULTCODE_SUCCESS, received.resultCode);
		String request = new String(received.buffer);
		assertTrue(request, request.endsWith("Host: http\r\nContent-Length: " + body.length() + "\r\n\r\n" + body));

		String answer = "HTTP/1.1 200 OK\r\nContent-Length: 14\r\n\r\n{\"Devices\":[]}";
		byte[] answerBytes = answer.getBytes();
		RAProtobufParsingOutput reply = gateway.getEncodedBuffer("REST1", 1, RAProtobufConstants.PACKET_TYPE_RESPONSE,
				null, null, answerBytes, 0, answerBytes.length, false);
		assertEquals(RAProtobufParsingOutput.RESULTCODE_SUCCESS, reply.resultCode);
		assertEquals(RAProtobufParsingOutput.RESULTCODE_DURINGPARSING,
				app.getDecodedBuffer(reply.buffer, 0, 3, false).resultCode);
		RAProtobufParsingOutput answered = app.getDecodedBuffer(reply.buffer, 3, reply.buffer.length - 3, false);
		assertEquals(RAProtobufParsingOutput.RESULTCODE_SUCCESS, answered.resultCode);
		assertEquals(answer, new String(answered.buffer));

		// Two answers that arrive in one read both come out, in order.
		byte[] second = "HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\n{}".getBytes();
		byte[] next = gateway.getEncodedBuffer("REST1", 1, RAProtobufConstants.PACKET_TYPE_RESPONSE, null, null, second,
				0, second.length, false).buffer;
		byte[] both = new byte[reply.buffer.length + next.length];
		System.arraycopy(reply.buffer, 0, both, 0, reply.buffer.length);
		System.arraycopy(next, 0, both, reply.buffer.length, next.length);
		assertEquals(answer + new String(second), new String(app.getDecodedBuffer(both, 0, both.length, false).buffer));
	}

	/** A frame of a type that is neither request nor response is answered with an error code, read or written. */
	@Test
	public void aFrameOfAnUnknownTypeGivesAnErrorBothWays() throws Exception {
		byte[] frame = {0, 3, 0, 0, 0, 2, 'h', 'i'};
		assertEquals(RAProtobufParsingOutput.RESULTCODE_ERROR_DATASEQUENCE,
				new RAProtobufOperation(8192).getDecodedBuffer(frame, 0, frame.length, false).resultCode);

		byte[] answer = "HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\n{}".getBytes();
		assertEquals(RAProtobufParsingOutput.RESULTCODE_ERROR_DATASEQUENCE, new RAProtobufOperation(8192)
				.getEncodedBuffer("REST1", 1, 3, null, null, answer, 0, answer.length, false).resultCode);
	}
}
