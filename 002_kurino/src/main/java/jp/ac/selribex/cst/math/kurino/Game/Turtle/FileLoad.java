/*
 * Reads turtle program text from a URL under codeBase, or from a local file when codeBase is null,
 * decoding it with the given charset. Each physical line goes through extract, which drops '#'
 * comments and whitespace outside quoted text. A result ending in a backslash is joined with the
 * following lines, and each complete logical line is handed to the LineAppendable. eval sends one
 * typed line through the same extract step.
 */
package jp.ac.selribex.cst.math.kurino.Game.Turtle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

class FileLoad {
	static final char CONTINUE_CHAR = '\\';
	LineAppendable lines;
	URL codeBase;
	String fileCoding;

	FileLoad(LineAppendable a, URL c, String f) {
		lines = a;
		codeBase = c;
		fileCoding = f;
	}
	/**
	 * Starts a new buffer when result is null; a null piece leaves result unchanged.
	 */
	static StringBuffer ContinueAppend(StringBuffer result, String a) {
		if (a != null) {
			if (result == null)
				result = new StringBuffer(a);
			else
				result.append(a);
		}
		return result;
	}

	/**
	 * Drops a trailing continuation character from the caller's buffer; an empty buffer is not
	 * continued.
	 */
	static boolean isContinueLine(StringBuffer result) {
		if (result != null) {
			int len = result.length() - 1;
			if (len >= 0 && result.charAt(len) == CONTINUE_CHAR) {
				result.setLength(len);
				return true;
			}
		}
		return false;

	}

	void loadData(InputStream ins) {
		try {
			BufferedReader cp = new BufferedReader(
				new InputStreamReader(ins, fileCoding));
			StringBuffer result = null;
			String str;
			// A line ending in '\\' is joined, without it, with the lines after it; lines that
			// extract to null add nothing.
			while ((str = cp.readLine()) != null) {
				// Continuation is tested after extract, so "AB\ # note" still continues: it
				// becomes "AB\", the backslash is dropped, and a next line "CD" yields "ABCD".
				result = ContinueAppend(result, extract(str));
				if (! isContinueLine(result)) {
					if (result != null) {
						lines.append(result.toString());
						result = null;
					}
				}
			}
			if (result != null) lines.append(result.toString());
		} catch (IOException e) { System.err.println(e); };
	}

	void loadURL(String p) {
		try {
			URL pu = new URL(codeBase + p);
			InputStream ins = pu.openStream();
			loadData(ins);
			ins.close();
		} catch (IOException e) {};
	}

	void loadFile(String p) {
		try {
			File pf = new File(p);
			InputStream ins = new FileInputStream(pf);
			loadData(ins);
			ins.close();
		} catch (IOException e) {};
	}

	void loadIt(String p) {
		if (p != null) {
			if (codeBase != null) {
				loadURL(p);
			} else {
				loadFile(p);
			}
		}
	}

	// '#' 以降はコメント, 空白は除き, '"' で始まる文字列はそのまま残す
	String extract(String str) {
		char[] codechars = new char[str.length() + 1];
		int i = 0, j = 0;
		while (i < str.length()) {
			char s = str.charAt(i);
			if (s == '#') {
				break;
			} else if (" \t\n".indexOf(s) < 0 && s > ' ') {
				codechars[j++] = s;
				if (s == '"') {
					// The quoted part's length comes from ProgramText.skip, and both indices
					// advance by k, so those characters bypass the comment and whitespace filter.
					int k = ProgramText.skip(str, i + 1) - i;
					ProgramText.get(codechars, j, str, i + 1, k);
					i += k;
					j += k;
				}
			}
			i++;
		}
		// Example: "  F 10 # go" gives "F10"; a blank or comment-only line gives null.
		if (j > 0) {
			char[] resultchars = new char[j];
			for (i = 0; i < j; i++) {
				resultchars[i] = codechars[i];
			}
			return new String(resultchars);
		} else {
			return null;
		}
	}

	void eval(String code) {
		String s = extract(code);
		lines.append(s);
	}
}
