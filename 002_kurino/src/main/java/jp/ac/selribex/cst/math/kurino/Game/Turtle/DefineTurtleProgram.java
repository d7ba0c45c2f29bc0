/*
 * Holds one definition string for each uppercase letter A to Z, in 26 slots indexed by the letter
 * minus 'A'. A line such as "=A4(5m2t)" stores "4(5m2t)" under A. saveDefines writes '#' header
 * lines and then each defined letter back in that same form.
 */
package jp.ac.selribex.cst.math.kurino.Game.Turtle;

import java.io.PrintWriter;

//
//	マクロの定義(はずなんだけれど)
//
class DefineTurtleProgram {
	static final char VAR_START = 'A';
	static final char VAR_END = 'Z';
	String[] defines = new String[VAR_END - VAR_START + 1];

	static boolean isDefine(char c) {
		return VAR_START <= c && c <= VAR_END;
	}

	static boolean isDefineLine(String line) {
		if (line.length() > 2 &&
			line.charAt(0) == '=' &&
			isDefine(line.charAt(1))) {
			return true;
		} else {
			return false;
		}
	}

	String getDefine(char c) {
		if (isDefine(c)) {
			return defines[c - VAR_START];
		} else {
			return null;
		}
	}

	/**
	 * Checks only the letter, not the leading '=' or the length; isDefineLine performs those
	 * checks.
	 */
	void setDefine(String line) {
		char var = line.charAt(1);
		if (isDefine(var)) {
			defines[var - VAR_START] = line.substring(2);
		}
	}

	void saveDefines(PrintWriter p) {
		p.println("#\n#\tDefine\n#\n");
		for (char c = VAR_START; c <= VAR_END; c++) {
			String tmp = defines[c - VAR_START];
			if (tmp != null) p.println("=" + c + tmp);
		}
		p.println();
	}

}
