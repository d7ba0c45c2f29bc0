package jp.ac.selribex.cst.math.kurino.Game.Turtle;

// '"' で囲まれた文字列の扱い
class ProgramText {
	static final char QUOTE = '"';
	static final char ESCAPE = '\\';

	/**
	 * The text starts at from; returns the index of its closing '"', or s.length() when it is not
	 * closed. A backslash takes the next character as text.
	 */
	static int skip(String s, int from) {
		for (; from < s.length() && s.charAt(from) != QUOTE; from++) {
			// Steps over the escaped character, so an escaped '"' does not end the text.
			if (s.charAt(from) == ESCAPE) from++;
		}
		// A trailing backslash can carry from one past the end; min keeps the result at
		// s.length().
		return Math.min(from, s.length());
	}

	/**
	 * Copies len characters, stopping at the end of from.
	 */
	static void get(char[] to, int toPos, String from, int fromPos, int len) {
		// Positions in to past its length are not checked here; the caller must size it.
		for (int i = 0; i < len && fromPos + i < from.length(); i++) {
			to[toPos + i] = from.charAt(fromPos + i);
		}
	}
}
