/*
 * Part of the backend stand-in (see BackendStub): login, the push client id and the operation
 * log.
 */
package stubserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Answers the user-service calls for login and the push client id, and writes the operation log,
 * each as a lambda keyed by service and operation. userInfo builds the user record that login
 * returns.
 */
class AccountOps {
	/** The fields SystemService.createUserInfo reads, for one user. */
	static ObjectNode userInfo(Req r, int id) throws Exception {
		// One row per user. District, city and province come from walking region up by pcode from
		// the user's districtcode. The left joins still give the row, with nulls, when any link is
		// missing. Quoted aliases keep their camel case in the JSON keys.
		ObjectNode u = r.db.one("select u.id, u.fullname, u.phone, u.address, u.nickname, u.icon, u.gold, u.money, u.txbz, u.zdtp,"
				+ " u.scoredate = current_date as \"isGetScoreToday\", u.signdate = current_date as \"isSignInToday\","
				+ " u.expert = 0 as \"canApplyExpert\","
				+ " (select count(*) from message m where m.userid = u.id and m.status = 0) as \"unreadMsgCount\","
				+ " p.code as \"provinceCode\", p.name as \"provinceName\", c.code as \"cityCode\", c.name as \"cityName\","
				+ " d.code as \"districtCode\", d.name as \"districtName\""
				+ " from users u left join region d on d.code = u.districtcode left join region c on c.code = d.pcode"
				+ " left join region p on p.code = c.pcode where u.id = ?", id);
		u.put("uploadUrl", r.base + "/upload");
		return u;
	}

	static void register(Ops.Table t) {
		t.put("userWebService", "login", r -> {
			ObjectNode u = r.db.one("select id, password from users where phone = ?", r.str("username"));
			if (u == null)
				return Db.err("用户不存在");
			if (!u.get("password").asText().equals(r.str("password")))
				return Db.err("密码错误");
			// The request field deciceid is stored as the user's deviceid.
			r.db.update("update users set deviceid = ? where id = ?", r.str("deciceid"), u.get("id").asInt());
			return Db.ok(userInfo(r, u.get("id").asInt()), "用户不存在");
		});
		// An update count of zero means no user has that id, so it is reported as a missing user.
		t.put("userWebService", "updateCid", r -> r.db.update("update users set cid = ? where id = ?", r.str("cid"), r.num("userid")) > 0
				? Db.ok("成功") : Db.err("用户不存在"));
		t.put("operationWebService", "insert1", r -> {
			r.db.update("insert into oplog(code, objid, objname, userid, username) values(?, ?, ?, ?, ?)", r.str("code"), r.num("objid"),
					r.str("objname"), r.num("userid"), r.str("username"));
			return Db.ok("成功");
		});
		t.put("operationWebService", "insert2", r -> {
			r.db.update("insert into oplog(code, userid, username) values(?, ?, ?)", r.str("code"), r.num("userid"), r.str("username"));
			return Db.ok("成功");
		});
	}
}
