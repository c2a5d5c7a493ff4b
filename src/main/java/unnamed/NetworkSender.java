/*
 * Builds a Packet through the write methods and hands it to the shared connection. open must run
 * before any write or flush, because stream is only created there. flush sends the packet and then
 * calls reset on it. Write failures are printed and are not passed on to the caller.
 */
package unnamed;

import java.io.IOException;

public class NetworkSender {
	private Connection session;
	protected Packet stream;

	public NetworkSender() {
		this.session = Network.getConnection();
	}

	protected final void writeInt(int value) {
		try {
			this.stream.output().writeInt(value);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	protected final void writeByte(int value) {
		try {
			this.stream.output().writeByte(value);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	protected final void writeShort(int value) {
		try {
			this.stream.output().writeShort(value);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public final void writeUTF(String text) {
		try {
			this.stream.output().writeUTF(text);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public final void flush() {
		this.session.send(this.stream);
		this.stream.reset();
	}

	public final void open(byte type) {
		this.stream = new Packet(type);
	}
}
