/*
 * Part of the backend stand-in (see BackendStub): the message centre and the users' feedback
 * (留言) with its replies.
 */
package stubserver;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

class GrzxOps {
	private static final String YHLY = "select y.id, formatdatetime(y.lysj, 'yyyy-MM-dd HH:mm:ss') as lysj, y.ly, y.userid, u.phone as username,"
			+ " y.hf, y.hfr, formatdatetime(y.hfsj, 'yyyy-MM-dd HH:mm:ss') as hfsj from yhly y join users u on u.id = y.userid";

	/** A user's messages, newest first. */
	private static ObjectNode messages(Req r, int userid, String filter) throws Exception {
		if (!SystemOps.hasUser(r, userid))
			return Db.err("用户不存在");
		return Db.list(r.db.rows("select id, content as message, formatdatetime(sendtime, 'yyyy-MM-dd HH:mm:ss') as \"datetime\","
				+ " status, object, objectid, objecttype from message where userid = ?" + filter + " order by sendtime desc, id desc", userid));
	}

	static void register(Ops.Table t) {
		t.put("msgCenterWebService", "queryAll", r -> messages(r, r.num("userId"), ""));
		t.put("msgCenterWebService", "queryUnread", r -> messages(r, r.num("userId"), " and status = 0"));
		t.put("msgCenterWebService", "setMsgRead", r -> {
			ObjectNode m = r.db.one("select userid from message where id = ?", r.num("msgId"));
			if (m == null)
				return Db.err("消息不存在");
			r.db.update("update message set status = 1 where id = ?", r.num("msgId"));
			return messages(r, m.get("userid").asInt(), "");
		});
		t.put("msgCenterWebService", "delete", r -> r.db.update("delete from message where id = ?", r.num("msgId")) > 0
				? Db.ok("删除成功") : Db.err("消息不存在"));
		t.put("msgCenterWebService", "delete1", r -> {
			if (!SystemOps.hasUser(r, r.num("userId")))
				return Db.err("用户不存在");
			r.db.update("delete from message where userid = ?", r.num("userId"));
			return Db.ok("消息已清空");
		});
		t.put("yhlyWebService", "insertYhly", r -> {
			if (r.str("ly").trim().isEmpty())
				return Db.err("留言内容不能为空");
			if (!SystemOps.hasUser(r, r.num("userid")))
				return Db.err("用户不存在");
			r.db.update("insert into yhly(userid, ly, lxdh) values(?, ?, nullif(?, ''))", r.num("userid"), r.str("ly"), r.str("lxdh"));
			return Db.ok("留言成功");
		});
		t.put("yhlyWebService", "queryYhlyByPage", r -> SystemOps.hasUser(r, r.num("userid"))
				? Db.list(r.db.rows(YHLY + " where y.userid = ? order by y.lysj desc, y.id desc limit ? offset ?", r.num("userid"), r.page()[0], r.page()[1]))
				: Db.err("用户不存在"));
		t.put("yhlyWebService", "queryYhlyById", r -> {
			ArrayNode rows = r.db.rows(YHLY + " where y.id = ?", r.num("id"));
			return rows.size() == 0 ? Db.err("留言不存在") : Db.list(rows);
		});
	}
}
