/*
 * Part of the backend stand-in (see BackendStub): plain SQL with values as parameters, rows
 * turned into JSON objects keyed by column label (lower case unless quoted), and the reply
 * shapes the app reads: resultcode > 0 on success, resultcode <= 0 with resultmsg on error.
 */
package stubserver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class Db {
	static final ObjectMapper JSON = new ObjectMapper();
	private final Connection conn;

	Db(Connection conn) {
		this.conn = conn;
	}

	/** All rows of a query. */
	public ArrayNode rows(String sql, Object... args) throws SQLException {
		ArrayNode list = JSON.createArrayNode();
		try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) {
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next()) {
				ObjectNode row = list.addObject();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					Object v = rs.getObject(i);
					String key = md.getColumnLabel(i);
					if (v == null)
						row.putNull(key);
					else if (v instanceof Boolean)
						row.put(key, (Boolean) v);
					else if (v instanceof Integer || v instanceof Long || v instanceof Short)
						row.put(key, ((Number) v).longValue() > Integer.MAX_VALUE ? ((Number) v).longValue() : ((Number) v).intValue());
					else if (v instanceof Number)
						row.put(key, new BigDecimal(v.toString()).doubleValue());
					else
						row.put(key, v.toString());
				}
			}
		}
		return list;
	}

	/** The first row of a query, or null. */
	public ObjectNode one(String sql, Object... args) throws SQLException {
		ArrayNode rows = rows(sql, args);
		return rows.size() == 0 ? null : (ObjectNode) rows.get(0);
	}

	/** Runs an insert, update or delete; returns the rows changed. */
	public int update(String sql, Object... args) throws SQLException {
		try (PreparedStatement ps = prepare(sql, args)) {
			return ps.executeUpdate();
		}
	}

	/** Runs an insert and returns the generated id. */
	public int insert(String sql, Object... args) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement(sql, PreparedStatement.RETURN_GENERATED_KEYS)) {
			for (int i = 0; i < args.length; i++)
				ps.setObject(i + 1, args[i]);
			ps.executeUpdate();
			try (ResultSet rs = ps.getGeneratedKeys()) {
				return rs.next() ? rs.getInt(1) : 0;
			}
		}
	}

	private PreparedStatement prepare(String sql, Object... args) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; i < args.length; i++)
			ps.setObject(i + 1, args[i]);
		return ps;
	}

	/** {"resultcode":1,"resultmsg":msg} */
	public static ObjectNode ok(String msg) {
		ObjectNode n = JSON.createObjectNode();
		n.put("resultcode", 1);
		n.put("resultmsg", msg);
		return n;
	}

	/** The row's fields plus resultcode 1, or the error when there is no row. */
	public static ObjectNode ok(ObjectNode row, String notFound) {
		if (row == null)
			return err(notFound);
		row.put("resultcode", 1);
		row.put("resultmsg", "成功");
		return row;
	}

	/** {"resultcode":1,"list":[...]} */
	public static ObjectNode list(ArrayNode rows) {
		ObjectNode n = ok("成功");
		n.set("list", rows);
		return n;
	}

	/** {"resultcode":-1,"resultmsg":msg} */
	public static ObjectNode err(String msg) {
		ObjectNode n = JSON.createObjectNode();
		n.put("resultcode", -1);
		n.put("resultmsg", msg);
		return n;
	}
}
