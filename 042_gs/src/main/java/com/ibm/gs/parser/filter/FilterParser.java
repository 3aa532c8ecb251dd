package com.ibm.gs.parser.filter;

import com.ibm.gs.util.dto.FilterNode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses the criterion of a query node (a root criterion or a navigation criterion) into a tree of
 * {@link FilterNode}s, the form FilterNodeHelper turns into the model's filter.
 * <p>
 * The syntax, read as UTF-8 text:
 * <pre>
 * criterion  := [ or ]                              an empty criterion means no filter (null)
 * or         := and ( "or" and )*
 * and        := primary ( "and" primary )*           "and" binds tighter than "or"
 * primary    := "(" or ")" | comparison
 * comparison := operand operator operand             property name, then value
 * operator   := eq | ne | lt | gt | le | ge | like   (any case, like and/or)
 * operand    := 'quoted text' | "quoted text" | word  a quote inside is written twice
 * </pre>
 * A word is a run of characters other than blanks, quotes and parentheses, such as
 * cim:RSM_IdentifiedObject.name or 12.5. A comparison becomes a leaf (filter type 1) holding the
 * property name, the operator text and the value; and/or become a branch (filter type 0) holding the
 * operator text and exactly two children, joined from the left: a and b and c gives ((a and b) and c).
 */
public class FilterParser {

	/** Filter type of a comparison. */
	private static final int LEAF = 1;

	/** Filter type of an and / or branch. */
	private static final int BRANCH = 0;

	private static final String[] OPERATORS = { "eq", "ne", "lt", "gt", "le", "ge", "like" };

	private final InputStream input;

	private List<Token> tokens;

	private int position;

	public FilterParser(InputStream input) {
		this.input = input;
	}

	/**
	 * Reads the whole criterion and parses it.
	 *
	 * @return the root of the filter tree, null when the criterion is empty
	 * @throws ParseException when the criterion does not follow the syntax
	 */
	public FilterNode parseFilter() throws ParseException {
		tokens = tokenize(read());
		position = 0;
		if (tokens.isEmpty()) {
			return null;
		}
		FilterNode filter = parseOr();
		if (position < tokens.size()) {
			throw unexpected("\"and\", \"or\" or the end of the criterion");
		}
		return filter;
	}

	private FilterNode parseOr() throws ParseException {
		FilterNode left = parseAnd();
		while (isKeyword("or")) {
			String operator = tokens.get(position++).text;
			left = branch(operator, left, parseAnd());
		}
		return left;
	}

	private FilterNode parseAnd() throws ParseException {
		FilterNode left = parsePrimary();
		while (isKeyword("and")) {
			String operator = tokens.get(position++).text;
			left = branch(operator, left, parsePrimary());
		}
		return left;
	}

	private FilterNode parsePrimary() throws ParseException {
		if (position < tokens.size() && tokens.get(position).kind == Token.OPEN) {
			position++;
			FilterNode inner = parseOr();
			if (position >= tokens.size() || tokens.get(position).kind != Token.CLOSE) {
				throw unexpected("\")\"");
			}
			position++;
			return inner;
		}
		String name = operand("a property name or \"(\"");
		if (position >= tokens.size() || tokens.get(position).kind != Token.WORD
				|| !isOperator(tokens.get(position).text)) {
			throw unexpected("an operator (eq, ne, lt, gt, le, ge, like)");
		}
		String operator = tokens.get(position++).text;
		String value = operand("a value");

		FilterNode leaf = new FilterNode();
		leaf.setFilterType(LEAF);
		leaf.setM_propertyName(name);
		leaf.setM_operator(operator);
		leaf.setM_propertyValue(value);
		return leaf;
	}

	private String operand(String expected) throws ParseException {
		if (position < tokens.size()) {
			Token token = tokens.get(position);
			if (token.kind == Token.QUOTED || (token.kind == Token.WORD && !isKeyword("and") && !isKeyword("or"))) {
				position++;
				return token.text;
			}
		}
		throw unexpected(expected);
	}

	private static FilterNode branch(String operator, FilterNode left, FilterNode right) {
		FilterNode node = new FilterNode();
		node.setFilterType(BRANCH);
		node.setM_operator(operator);
		node.setFNodes(new FilterNode[] { left, right });
		return node;
	}

	private boolean isKeyword(String keyword) {
		return position < tokens.size() && tokens.get(position).kind == Token.WORD
				&& tokens.get(position).text.equalsIgnoreCase(keyword);
	}

	private static boolean isOperator(String text) {
		for (String operator : OPERATORS) {
			if (operator.equalsIgnoreCase(text)) {
				return true;
			}
		}
		return false;
	}

	private ParseException unexpected(String expected) {
		if (position >= tokens.size()) {
			return new ParseException("Encountered the end of the criterion. Was expecting " + expected + ".");
		}
		Token token = tokens.get(position);
		return new ParseException("Encountered \"" + token.text + "\" at column " + token.column
				+ ". Was expecting " + expected + ".");
	}

	private String read() throws ParseException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n = input.read(buffer); n > 0; n = input.read(buffer)) {
				bytes.write(buffer, 0, n);
			}
			return bytes.toString("UTF-8");
		} catch (IOException e) {
			throw new ParseException("Cannot read the criterion: " + e.getMessage());
		}
	}

	private static List<Token> tokenize(String text) throws ParseException {
		List<Token> result = new ArrayList<Token>();
		int i = 0;
		while (i < text.length()) {
			char c = text.charAt(i);
			if (Character.isWhitespace(c)) {
				i++;
			} else if (c == '(' || c == ')') {
				result.add(new Token(c == '(' ? Token.OPEN : Token.CLOSE, String.valueOf(c), i + 1));
				i++;
			} else if (c == '\'' || c == '"') {
				StringBuilder quoted = new StringBuilder();
				int start = i++;
				while (true) {
					if (i >= text.length()) {
						throw new ParseException("Unterminated quoted text starting at column " + (start + 1) + ".");
					}
					if (text.charAt(i) == c) {
						if (i + 1 < text.length() && text.charAt(i + 1) == c) {
							quoted.append(c);
							i += 2;
							continue;
						}
						i++;
						break;
					}
					quoted.append(text.charAt(i++));
				}
				result.add(new Token(Token.QUOTED, quoted.toString(), start + 1));
			} else {
				int start = i;
				while (i < text.length() && !Character.isWhitespace(text.charAt(i)) && "()'\"".indexOf(text.charAt(i)) < 0) {
					i++;
				}
				result.add(new Token(Token.WORD, text.substring(start, i), start + 1));
			}
		}
		return result;
	}

	/** A word, a quoted text or a parenthesis of the criterion, with its column (from 1). */
	private static class Token {
		static final int WORD = 0;
		static final int QUOTED = 1;
		static final int OPEN = 2;
		static final int CLOSE = 3;

		final int kind;
		final String text;
		final int column;

		Token(int kind, String text, int column) {
			this.kind = kind;
			this.text = text;
			this.column = column;
		}
	}
}
