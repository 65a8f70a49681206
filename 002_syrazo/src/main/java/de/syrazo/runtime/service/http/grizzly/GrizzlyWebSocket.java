/*
 * Adapts a Grizzly DefaultWebSocket to SYRAZOWebSocketSession. Each inbound event is passed first
 * to the embedded SYRAZOWebSocket and then to Grizzly's default handling, and an exception from
 * the embedded socket is logged as a warning so the default handling still runs. Outbound send,
 * ping, pong and close delegate to Grizzly and log runtime failures at debug level.
 * setEncapsulatedSocket must be called before events arrive; until then each event hits a null
 * field, and the resulting exception is caught and logged.
 */
package de.syrazo.runtime.service.http.grizzly;

import de.syrazo.runtime.service.http.SYRAZOWebSocket;
import de.syrazo.runtime.service.http.SYRAZOWebSocketSession;
import de.syrazo.runtime.service.http.WebSocketClosingCode;

import org.apache.commons.lang3.Validate;
import org.glassfish.grizzly.http.HttpRequestPacket;
import org.glassfish.grizzly.websockets.ClosingFrame;
import org.glassfish.grizzly.websockets.DataFrame;
import org.glassfish.grizzly.websockets.DefaultWebSocket;
import org.glassfish.grizzly.websockets.ProtocolHandler;
import org.glassfish.grizzly.websockets.WebSocketListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GrizzlyWebSocket extends DefaultWebSocket implements SYRAZOWebSocketSession {

	private final static Logger LOGGER = LoggerFactory.getLogger(GrizzlyWebSocket.class);

	/**
	 * Null until setEncapsulatedSocket is called.
	 */
	private SYRAZOWebSocket embeddedSocket;

	public GrizzlyWebSocket(ProtocolHandler protocolHandler, HttpRequestPacket httpRequestPacket,
			WebSocketListener[] webSocketListener){
		super(protocolHandler,httpRequestPacket,webSocketListener);
	}

	/**
	 * Package-private; a null socket is rejected with Validate's NullPointerException.
	 */
	void setEncapsulatedSocket(SYRAZOWebSocket socket){
		Validate.notNull(socket,"socket must be not null");
		this.embeddedSocket = socket;
	}

	@Override
	public void onMessage(String text)  {
		try{
			this.embeddedSocket.onMessage(text);
		} catch(Exception e){
			GrizzlyWebSocket.LOGGER.warn("Exception while calling web socket function",e);
		}
		super.onMessage(text);
	}

	@Override
	public void onMessage(byte[] data)  {
		try{
			this.embeddedSocket.onMessage(data);
		} catch(Exception e){
			GrizzlyWebSocket.LOGGER.warn("Exception while calling web socket function",e);
		}
		super.onMessage(data);
	}

	@Override
	public void onConnect()  {
		try{
			this.embeddedSocket.onConnect();
		} catch(Exception e){
			GrizzlyWebSocket.LOGGER.warn("Exception while calling web socket function",e);
		}
		super.onConnect();
	}

	@Override
	public void onPing(DataFrame frame) {
		try{
			// A null frame is passed on as a null payload.
			byte[] data = (frame == null) ? null : frame.getBytes();
			this.embeddedSocket.onPing(data);
		} catch(Exception e){
			GrizzlyWebSocket.LOGGER.warn("Exception while calling web socket function",e);
		}
		super.onPing(frame);
	}

	@Override
	public void onPong(DataFrame frame) {
		try{
			byte[] data = (frame == null) ? null : frame.getBytes();
			this.embeddedSocket.onPong(data);
		} catch(Exception e){
			GrizzlyWebSocket.LOGGER.warn("Exception while calling web socket function",e);
		}
		super.onPong(frame);
	}

	@Override
	public void onClose(DataFrame frame) {
		try{
			// Frames that are not a ClosingFrame, including null, report NO_STATUS_CODE.
			WebSocketClosingCode code = WebSocketClosingCode.NO_STATUS_CODE;
			if (frame instanceof ClosingFrame) {
				ClosingFrame closingFrame = (ClosingFrame) frame;
				// Maps the numeric close code: 1000 becomes NORMAL_CLOSURE, 1006 becomes
				// ABNORMAL_CLOSE, and codes without a case, such as 1005 or 1011, become
				// NO_STATUS_CODE.
				switch (closingFrame.getCode()){
				case 1000:
					code = WebSocketClosingCode.NORMAL_CLOSURE;
					break;
				case 1001:
					code = WebSocketClosingCode.END_POINT_GOING_DOWN;
					break;
				case 1002:
					code = WebSocketClosingCode.PROTOCOL_ERROR;
					break;
				case 1003:
					code = WebSocketClosingCode.INVALID_DATA;
					break;
				case 1004:
					code = WebSocketClosingCode.MESSAGE_TOO_LARGE;
					break;
				case 1006:
					code = WebSocketClosingCode.ABNORMAL_CLOSE;
					break;
				default:
					code = WebSocketClosingCode.NO_STATUS_CODE;
					break;
				}
			}
			byte[] data = null;
			// The raw frame bytes are passed together with the mapped code, or null when there is
			// no frame.
			if (frame != null) {
				data = frame.getBytes();
			}
			this.embeddedSocket.onClose(code, data);
		} catch(Exception e){
			GrizzlyWebSocket.LOGGER.warn("Exception while calling web socket function",e);
		}
		super.onClose(frame);
	}

	@Override
	public void sendMessage(String message) {
		// The null check sits outside the try, so a null message reaches the caller as an
		// exception, while runtime failures from send are only logged at debug.
		Validate.notNull(message,"message must be not null");
		try {
			this.send(message);
		} catch(RuntimeException e){
			GrizzlyWebSocket.LOGGER.debug("Exception while sending message through web socket (might be due to closed UI): {}",e.getMessage());
		}
	}

	@Override
	public void sendMessage(byte[] message) {
		Validate.notNull(message,"message must be not null");
		try {
			this.send(message);
		} catch(RuntimeException e){
			GrizzlyWebSocket.LOGGER.debug("Exception while sending binary message through web socket (might be due to closed UI): {}",e.getMessage());
		}
	}

	@Override
	public void ping(byte[] data) {
		Validate.notNull(data,"data must be not null");
		try {
			this.sendPing(data);
		} catch(RuntimeException e){
			GrizzlyWebSocket.LOGGER.debug("Exception while sending ping through web socket (might be due to closed UI): {}",e.getMessage());
		}
	}

	@Override
	public void pong(byte[] data) {
		Validate.notNull(data,"data must be not null");
		try {
			this.sendPong(data);
		} catch(RuntimeException e){
			GrizzlyWebSocket.LOGGER.debug("Exception while sending pong through web socket (might be due to closed UI): {}",e.getMessage());
		}
	}

	@Override
	public void close(WebSocketClosingCode reason) {
		Validate.notNull(reason,"reason must be not null");
		try {
			// Calls Grizzly's int overload, not this method, with the code's numeric value.
			this.close(reason.getErrorCode());
		} catch(RuntimeException e){
			GrizzlyWebSocket.LOGGER.debug("Exception while closing web socket (might be due to closed UI): {}",e.getMessage());
		}
	}

}
