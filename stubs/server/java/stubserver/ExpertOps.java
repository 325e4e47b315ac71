/*
 * Part of the backend stand-in (see BackendStub): experts (zjflWebService, zjxxWebService), the
 * questions put to them (twhdWebService) and the expert application.
 */
package stubserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

class ExpertOps {
	static void register(Ops.Table t) {
		t.put("zjflWebService", "getAllZjfl", r -> Db.list(r.db.rows("select id, mc, jj from zjfl order by px, id")));
		t.put("zjxxWebService", "getZjxxByZjfl", r -> {
			if (r.num("zjflid") != 0 && r.db.one("select id from zjfl where id = ?", r.num("zjflid")) == null)
				return Db.err("专家分类不存在");
			Object[] page = r.page();
			return Db.list(r.db.rows("select id, mc, jj, concat(?, '/upload/', tplj1) as tplj1 from zjxx where ? = 0 or zjflid = ?"
					+ " order by id limit ? offset ?", r.base, r.num("zjflid"), r.num("zjflid"), page[0], page[1]));
		});
		t.put("twhdWebService", "getLsxxByPage", r -> {
			Object[] page = r.page();
			return Db.list(r.db.rows("select t.id, t.zjmc as mc, t.tw as jj, concat(?, '/upload/', z.tplj1) as tplj1"
					+ " from twhd t join zjxx z on z.id = t.zjxxid where t.lx = 1 order by t.twsj desc, t.id desc limit ? offset ?",
					r.base, page[0], page[1]));
		});
		t.put("twhdWebService", "getZjxxById", r -> {
			ObjectNode zj = r.db.one("select id, mc, jj, concat(?, '/upload/', tplj1) as tplj1, mfdh, xxjs,"
					+ " (select count(*) from twhd t where t.zjxxid = z.id and t.lx = 1) as btws,"
					+ " (select count(hd) from twhd t where t.zjxxid = z.id and t.lx = 1) as yhds from zjxx z where id = ?", r.base, r.num("id"));
			if (zj == null)
				return Db.err("专家不存在");
			zj.set("twhdList", r.db.rows("select id, zjxxid, zjmc, twuserid, twusername, tw, formatdatetime(twsj, 'yyyy-MM-dd HH:mm') as twsj,"
					+ " hd, formatdatetime(hdsj, 'yyyy-MM-dd HH:mm') as hdsj from twhd where zjxxid = ? and lx = 1 order by twsj desc, id desc",
					r.num("id")));
			return Db.ok(zj, "专家不存在");
		});
		t.put("twhdWebService", "addTwhd", r -> {
			if (r.db.one("select id from users where id = ?", r.num("twuserid")) == null)
				return Db.err("用户不存在");
			ObjectNode zj = r.db.one("select mc from zjxx where id = ?", r.num("zjxxid"));
			if (zj == null)
				return Db.err("专家不存在");
			r.db.insert("insert into twhd(lx, zjxxid, zjmc, twuserid, twusername, tw) values(1, ?, ?, ?, ?, ?)", r.num("zjxxid"),
					zj.get("mc").asText(), r.num("twuserid"), r.str("twusername"), r.str("tw"));
			return Db.ok("提问成功，请等待专家回复");
		});
		t.put("twhdWebService", "addBnwq", r -> {
			if (r.db.one("select id from users where id = ?", r.num("twuserid")) == null)
				return Db.err("用户不存在");
			r.db.insert("insert into twhd(lx, zjxxid, zjmc, twuserid, twusername, tw) values(2, ?, ?, ?, ?, ?)",
					r.num("zjxxid") > 0 ? r.num("zjxxid") : null, r.str("zjmc"), r.num("twuserid"), r.str("twusername"), r.str("tw"));
			return Db.ok("提交成功，我们会尽快为您处理");
		});
		t.put("zjxxWebService", "applyExpert", r -> {
			ObjectNode u = r.db.one("select expert from users where id = ?", r.num("userid"));
			if (u == null)
				return Db.err("用户不存在");
			if (u.get("expert").asInt() != 0)
				return Db.err("您已申请过专家，请勿重复申请");
			r.db.insert("insert into zjsq(userid, zsxm, lxdh, provincecode, citycode, districtcode, xxdz, xgzz, grjj, gzdw, zc, scly,"
					+ " sclymc, fwzz, lb) values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", r.num("userid"), r.str("zsxm"), r.str("lxdh"),
					r.str("provincecode"), r.str("citycode"), r.str("districtcode"), r.str("xxdz"), r.str("xgzz"), r.str("grjj"),
					r.str("gzdw"), r.str("zc"), r.str("scly"), r.str("sclymc"), r.str("fwzz"), r.str("lb"));
			r.db.update("update users set expert = 1 where id = ?", r.num("userid"));
			return Db.ok("申请已提交，请等待审核");
		});
	}
}
