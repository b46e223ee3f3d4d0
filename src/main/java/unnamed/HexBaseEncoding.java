/*
 * Encodes bytes as two digits from a 16-character alphabet, using a lookup table filled in the
 * constructor, and decodes digit pairs back into bytes.
 */
package unnamed;

import java.io.IOException;

/**
 * Hex encoding as defined by RFC 4648.
 */
public final class HexBaseEncoding extends AlphabetEncoding {

	// Entries 0..255 hold the high-nibble digit of a byte, entries 256..511 the low-nibble digit
	public final char[] hexDigits = new char[512];

	public HexBaseEncoding(Alphabet paddedBase) {
		super(paddedBase, null);
		AppLogger.checkArgument(paddedBase.chars.length == 16);
		for (int i = 0; i < 256; i++) {
			// For byte 0xAB, entry 0xAB gets the character for digit 10 and entry 0x1AB the
			// character for digit 11.
			this.hexDigits[i] = paddedBase.chars[i >>> 4];
			this.hexDigits[i | 0x100] = paddedBase.chars[i & 0xf];
		}
	}

	@Override
	public final int decodeTo(byte[] bytes, CharSequence input) throws BarException {
		// An odd length cannot form whole bytes, and an empty input decodes to 0 bytes. bytes must
		// hold at least half the input length.
		if (input.length() % 2 == 1) {
			String string = "Invalid input length " + input.length();
			throw new BarException(string);
		}
		int n = 0;
		int p = 0;
		while (n < input.length()) {
			int value = this.alphabet.decode(input.charAt(n));
			int low = this.alphabet.decode(input.charAt(n + 1));
			bytes[p] = (byte)(value << 4 | low);
			n += 2;
			p++;
		}
		return p;
	}

	@Override
	public final void encodeTo(StringBuilder sb, byte[] bytes, int i, int i2) throws IOException {
		AppLogger.checkPositionIndexes(i, i + i2, bytes.length);
		for (int j = 0; j < i2; j++) {
			int n3 = bytes[i + j] & 0xFF;
			sb.append(this.hexDigits[n3]);
			sb.append(this.hexDigits[n3 | 0x100]);
		}
	}

}
