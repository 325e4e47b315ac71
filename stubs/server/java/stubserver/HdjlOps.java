/*
 * Part of the backend stand-in (see BackendStub): Q&A (zjwdWebService): questions, answers and
 * follow-ups, the lists HdjlService pages through, and the gold a question or an answer earns.
 */
package stubserver;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

class HdjlOps {
	/** Gold a user earns for asking or answering. */
	static final int REWARD = 2;

	private static final String AREA = " left join region d on d.code = x.districtid left join region c on c.code = d.pcode"
			+ " left join region p on p.code = c.pcode";
	private static final String PERSON = " coalesce(nullif(u.nickname, ''), u.phone) as username, u.icon,"
			+ " formatdatetime(x.sj, 'yyyy-MM-dd HH:mm') as sj, x.nr, x.tplj,"
			+ " p.name as \"provinceName\", c.name as \"cityName\", d.name as \"districtName\"";
	/** A question: from "select" + QUESTION + where/order. */
	private static final String QUESTION = " x.id, 0 as lx, x.userid, x.zd," + PERSON
			+ ", (select count(*) from zjwd_hd h where h.twid = x.id and h.lx = 1) as hdcs"
			+ " from zjwd_tw x join users u on u.id = x.userid" + AREA;
	/** An answer or follow-up. */
	private static final String ANSWER = "select x.id, x.lx, x.userid, x.twid, x.hduserid," + PERSON
			+ ", case when u.expert = 2 then '认证专家' end as certification"
			+ " from zjwd_hd x join users u on u.id = x.userid" + AREA;

	/** Turns each row's comma-separated tplj into the image lists tplj2 and tplj2Slt. */
	static ArrayNode images(ArrayNode rows) {
		for (int i = 0; i < rows.size(); i++) {
			ObjectNode row = (ObjectNode) rows.get(i);
			ArrayNode urls = row.putArray("tplj2");
			for (String url : row.path("tplj").asText("").split(","))
				if (url.trim().length() > 0)
					urls.add(url.trim());
			row.set("tplj2Slt", urls.deepCopy()); // the stand-in keeps no separate thumbnails
			row.remove("tplj");
		}
		return rows;
	}

	static ObjectNode page(Req r, String where, Object... args) throws Exception {
		Object[] all = new Object[args.length + 2];
		System.arraycopy(args, 0, all, 0, args.length);
		System.arraycopy(r.page(), 0, all, args.length, 2);
		return Db.list(images(r.db.rows("select" + QUESTION + where + " limit ? offset ?", all)));
	}

	static String districtid(Req r) {
		return r.str("districtid").length() > 0 ? r.str("districtid") : null;
	}

	static boolean noUser(Req r) throws Exception {
		return r.db.one("select id from users where id = ?", r.num("userid")) == null;
	}

	/** Adds the reward to the user's gold and puts the new balance in the reply as jb. */
	static ObjectNode reward(Req r, ObjectNode reply) throws Exception {
		r.db.update("update users set gold = gold + ? where id = ?", REWARD, r.num("userid"));
		reply.put("jb", r.db.one("select gold from users where id = ?", r.num("userid")).get("gold").asInt());
		return reply;
	}

	static void register(Ops.Table t) {
		t.put("zjwdWebService", "queryid", r -> {
			ArrayNode q = images(r.db.rows("select" + QUESTION + " where x.id = ?", r.num("id")));
			if (q.size() == 0)
				return Db.err("问题不存在");
			ObjectNode reply = (ObjectNode) q.get(0);
			reply.set("list", images(r.db.rows(ANSWER + " where x.twid = ? and x.lx = 1 order by x.sj, x.id", r.num("id"))));
			return Db.ok(reply, "问题不存在");
		});
		t.put("zjwdWebService", "getZjwdTwByPage", r -> page(r, " order by x.zd desc, x.sj desc, x.id desc"));
		t.put("zjwdWebService", "getHdjlByUserIdAndPage", r -> noUser(r) ? Db.err("用户不存在")
				: page(r, " where x.userid = ? or exists(select 1 from zjwd_hd h where h.twid = x.id and h.userid = ?)"
						+ " order by x.sj desc, x.id desc", r.num("userid"), r.num("userid")));
		t.put("zjwdWebService", "getZjwdTwByPageAndKeyword", r -> page(r, " where x.twbt like ? or x.nr like ?"
				+ " order by x.sj desc, x.id desc", "%" + r.str("keyword") + "%", "%" + r.str("keyword") + "%"));
		t.put("zjwdWebService", "getHdjlByPageOrderByAnswerCount", r -> page(r, " order by hdcs desc, x.sj desc, x.id desc"));
		t.put("zjwdWebService", "getHdjlNoAnswersByPage", r -> page(r,
				" where not exists(select 1 from zjwd_hd h where h.twid = x.id and h.lx = 1) order by x.sj desc, x.id desc"));
		t.put("zjwdWebService", "getHdjlOneToOne", r -> r.db.one("select id from zjwd_tw where id = ?", r.num("twid")) == null
				? Db.err("问题不存在")
				: Db.list(images(r.db.rows(ANSWER + " where x.twid = ? and x.hduserid = ? order by x.sj, x.id", r.num("twid"), r.num("hduserid")))));
		t.put("zjwdWebService", "insertTW", r -> {
			if (noUser(r))
				return Db.err("用户不存在");
			if (r.str("nr").trim().length() == 0)
				return Db.err("问题内容不能为空");
			r.db.insert("insert into zjwd_tw(userid, twbt, nr, tplj, districtid) values(?, ?, ?, ?, ?)", r.num("userid"), r.str("twbt"),
					r.str("nr"), r.str("tplj"), districtid(r));
			return reward(r, Db.ok("提问成功，获得" + REWARD + "金币"));
		});
		t.put("zjwdWebService", "insertHD", r -> {
			if (noUser(r))
				return Db.err("用户不存在");
			if (r.db.one("select id from zjwd_tw where id = ?", r.num("twid")) == null)
				return Db.err("问题不存在");
			int id = r.db.insert("insert into zjwd_hd(twid, userid, hduserid, lx, nr, tplj, districtid) values(?, ?, ?, 1, ?, ?, ?)",
					r.num("twid"), r.num("userid"), r.num("userid"), r.str("nr"), r.str("tplj"), districtid(r));
			ObjectNode reply = Db.ok((ObjectNode) images(r.db.rows(ANSWER + " where x.id = ?", id)).get(0), "回答失败");
			return reward(r, reply.put("resultmsg", "回答成功，获得" + REWARD + "金币"));
		});
		t.put("zjwdWebService", "insertZW", r -> {
			if (noUser(r))
				return Db.err("用户不存在");
			if (r.db.one("select id from zjwd_hd where twid = ? and userid = ? and lx = 1", r.num("twid"), r.num("hduserid")) == null)
				return Db.err("该用户没有回答过这个问题");
			int id = r.db.insert("insert into zjwd_hd(twid, userid, hduserid, lx, nr, tplj, districtid) values(?, ?, ?, 2, ?, ?, ?)",
					r.num("twid"), r.num("userid"), r.num("hduserid"), r.str("nr"), r.str("tplj"), districtid(r));
			return Db.ok((ObjectNode) images(r.db.rows(ANSWER + " where x.id = ?", id)).get(0), "追问失败");
		});
	}
}
