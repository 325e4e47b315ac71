/*
 * Part of the backend stand-in (see BackendStub): dealer relations (status 1 pending, 2 agreed,
 * 3 refused), a dealer's customers, stock and outgoing orders, and the soil-test reports.
 */
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Answers the calls for dealer relations, customers, stock, outgoing orders and soil reports, each
 * as a lambda registered by service and operation. In jxsgx rows, userid is the upper dealer and
 * subuserid is the dealer under it. The stock and order lists read one page through r.page(),
 * whose first value is the limit and whose second is the offset. withoutNull drops null fields
 * from those rows before they are wrapped in the list reply.
 */
class DealerOps {
	/** User userid asks district-level dealer superid to take him on as a sub-dealer (pending). */
	static void applyTo(Req r, int superid, int userid) throws Exception {
		// Insert from a select: it copies the applicant's name, phone and address, and it takes
		// the city as the district's pcode and the province as that city's pcode. When no user has
		// userid, the select yields no row and nothing is inserted.
		r.db.update("insert into jxsgx(userid, subuserid, subjxsxm, subjxsdh, provincecode, citycode, countrycode, address)"
				+ " select ?, u.id, u.fullname, u.phone, c.pcode, d.pcode, u.districtcode, u.address from users u"
				+ " left join region d on d.code = u.districtcode left join region c on c.code = d.pcode where u.id = ?", superid, userid);
	}

	/** The rows, with the field left out of each row where it is null; the app reads a missing one as none. */
	private static ObjectNode withoutNull(ArrayNode rows, String field) {
		// Rows are changed in place. Db.rows puts every selected column into each row, even a null
		// one, so get finds the field here.
		for (JsonNode row : rows)
			if (row.get(field).isNull())
				((ObjectNode) row).remove(field);
		return Db.list(rows);
	}

	static void register(Ops.Table t) {
		// The checks run in order: the applicant exists, superid is a district-level dealer, and
		// no pending or agreed relation exists. A refused relation (status 3) does not block, so
		// applying again adds a new row.
		t.put("jxsgxWebService", "appSuperByUserid", r -> {
			int userid = r.num("userid"), superid = r.num("superid");
			if (!SystemOps.hasUser(r, userid))
				return Db.err("用户不存在");
			if (r.db.one("select id from users where id = ? and roleid = ?", superid, SystemOps.DISTRICT_DEALER) == null)
				return Db.err("经销商不存在");
			if (r.db.one("select id from jxsgx where userid = ? and subuserid = ? and status < 3", superid, userid) != null)
				return Db.err("已申请，请等待审核");
			applyTo(r, superid, userid);
			return Db.ok("申请已提交");
		});
		// Only a pending row (status 1) changes, so a second verify of the same id gets the error.
		// Status 2 is reported as 已同意 and any other value as 已拒绝.
		t.put("jxsgxWebService", "verifySubjxs", r -> r.db.update("update jxsgx set status = ? where id = ? and status = 1", r.num("status"),
				r.num("id")) > 0 ? Db.ok(r.num("status") == 2 ? "已同意" : "已拒绝") : Db.err("经销关系不存在或已处理"));
		t.put("jxsgxWebService", "insertJxsgx", r -> {
			if (!SystemOps.hasUser(r, r.num("userid")))
				return Db.err("用户不存在");
			// The sub-dealer is found by the phone in subjxsdh. When no user has that phone, the
			// subquery gives null and the row is still inserted.
			r.db.update("insert into jxsgx(userid, subuserid, subjxsxm, subjxsdh, provincecode, citycode, countrycode, address)"
					+ " values(?, (select id from users where phone = ?), ?, ?, ?, ?, ?, ?)", r.num("userid"), r.str("subjxsdh"), r.str("subjxsxm"),
					r.str("subjxsdh"), r.str("provincecode"), r.str("citycode"), r.str("countrycode"), r.str("address"));
			return Db.ok("添加成功");
		});
		t.put("jxsgxWebService", "updateJxsgx", r -> r.db.update("update jxsgx set subjxsxm = ?, subjxsdh = ?, provincecode = ?, citycode = ?,"
				+ " countrycode = ?, address = ? where id = ?", r.str("subjxsxm"), r.str("subjxsdh"), r.str("provincecode"), r.str("citycode"),
				r.str("countrycode"), r.str("address"), r.num("id")) > 0 ? Db.ok("修改成功") : Db.err("经销关系不存在"));
		t.put("jxsgxWebService", "deleteJxsgx", r -> r.db.update("delete from jxsgx where id = ?", r.num("id")) > 0
				? Db.ok("解绑成功") : Db.err("经销关系不存在"));

		t.put("khxxkWebService", "queryKhxxkByUserid", r -> SystemOps.hasUser(r, r.num("userid"))
				? Db.list(r.db.rows("select k.id, k.userid, u.phone as username, k.khxm, k.khdh, k.khdz from khxxk k join users u on u.id = k.userid"
						+ " where k.userid = ? order by k.id", r.num("userid")))
				: Db.err("用户不存在"));
		t.put("khxxkWebService", "insertKhxxk", r -> {
			if (!SystemOps.hasUser(r, r.num("userid")))
				return Db.err("用户不存在");
			r.db.update("insert into khxxk(userid, khxm, khdh, khdz) values(?, ?, ?, ?)", r.num("userid"), r.str("khxm"), r.str("khdh"), r.str("khdz"));
			return Db.ok("添加成功");
		});
		t.put("khxxkWebService", "updateKhxxk", r -> r.db.update("update khxxk set khxm = ?, khdh = ?, khdz = ? where id = ?", r.str("khxm"),
				r.str("khdh"), r.str("khdz"), r.num("id")) > 0 ? Db.ok("修改成功") : Db.err("客户不存在"));
		t.put("khxxkWebService", "deleteKhxxk", r -> r.db.update("delete from khxxk where id = ?", r.num("id")) > 0
				? Db.ok("删除成功") : Db.err("客户不存在"));

		t.put("jxsckWebService", "queryByPageJxsck", r -> {
			if (!SystemOps.hasUser(r, r.num("userid")))
				return Db.err("用户不存在");
			// Quoting the alias keeps the capital K in the JSON key Khid.
			ArrayNode rows = r.db.rows("select c.userid, u.phone as username, c.zl, c.spid, c.spname, c.khxm, c.khdh, c.khdz, c.lb, c.khid as \"Khid\","
					+ " c.sl, c.bh, c.gxkc, formatdatetime(c.cksj, 'yyyy-MM-dd HH:mm:ss') as cksj from jxsck c join users u on u.id = c.userid"
					+ " where c.userid = ? order by c.cksj desc, c.id desc limit ? offset ?", r.num("userid"), r.page()[0], r.page()[1]);
			return withoutNull(rows, "Khid");// a wholesale order has no customer
		});
		t.put("jxskcWebService", "getJxskcByPage", r -> {
			if (!SystemOps.hasUser(r, r.num("userid")))
				return Db.err("用户不存在");
			// ckzl sums the dealer's outgoing weights for the same product: outgoing rows of 10
			// and 15 for that spid give 25.
			ArrayNode rows = r.db.rows("select k.userid, u.phone as username, k.zl, (select sum(c.zl) from jxsck c where c.userid = k.userid"
					+ " and c.spid = k.spid) as ckzl, k.spname, ? || k.sptplj as sptplj from jxskc k join users u on u.id = k.userid"
					+ " where k.userid = ? order by k.id limit ? offset ?", r.base, r.num("userid"), r.page()[0], r.page()[1]);
			return withoutNull(rows, "ckzl");// stock never taken out
		});
		// Matches a report for the district's own code or for its parent region's code. Ordering
		// by code length, longest first, puts the longer code's report first when both exist, and
		// one keeps only that row.
		t.put("tfbgWebService", "queryTfbgByCountry", r -> Db.ok(r.db.one("select nr from tfbg where code in (?, (select pcode from region where code = ?))"
				+ " order by length(code) desc", r.str("districtCode"), r.str("districtCode")), "该地区暂无测土配方报告"));
	}
}
