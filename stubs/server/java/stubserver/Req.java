/*
 * Part of the backend stand-in (see BackendStub): one request's properties, read as text or
 * number, plus the database and the base URL the request came in on.
 */
package stubserver;

import java.util.HashMap;
import java.util.Map;

public class Req {
	final Map<String, String> params = new HashMap<>();
	final Db db;
	/** http://host:port the request was sent to, for URLs the answers hand out. */
	final String base;

	Req(Db db, String base) {
		this.db = db;
		this.base = base;
	}

	/** The property's text, or "" when it was not sent. */
	public String str(String name) {
		String v = params.get(name);
		return v == null ? "" : v;
	}

	/** The property as a whole number, 0 when missing or not a number. */
	public int num(String name) {
		try {
			return (int) Double.parseDouble(str(name).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The property as a decimal number, 0 when missing or not a number. */
	public double dec(String name) {
		try {
			return Double.parseDouble(str(name).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public boolean has(String name) {
		return params.containsKey(name);
	}

	/** LIMIT/OFFSET arguments for the pageNo (from 1) and pageSize properties. */
	public Object[] page() {
		int size = num("pageSize") > 0 ? num("pageSize") : 10;
		int no = Math.max(num("pageNo"), 1);
		return new Object[] { size, (no - 1) * size };
	}
}
