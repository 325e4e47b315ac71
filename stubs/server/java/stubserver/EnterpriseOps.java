/*
 * Part of the backend stand-in (see BackendStub): enterprises by category, dealers by district,
 * one enterprise in detail, and the province / city / district lists with a data-set version
 * per parent (the list is left out when the app already holds that version).
 */
package stubserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

class EnterpriseOps {
	/** The fields QyService reads from each row of a list. */
	private static final String ROW = "select id, mc, jj, ? || '/upload/' || tplj1 as tplj1 from qyxx";

	/** The regions under pcode ('' for the provinces), with their version. */
	static ObjectNode regions(Req r, String pcode, String versionSql) throws Exception {
		ObjectNode v = r.db.one(versionSql, pcode);
		if (v == null)
			return Db.err("地区不存在");
		int version = v.get("version").asInt();
		ObjectNode n = Db.ok("成功");
		n.put("dataversion", version);
		if (r.num("dataversion") != version)
			n.set("list", r.db.rows("select code, name, pcode from region where coalesce(pcode, '') = ? order by code", pcode));
		return n;
	}

	static void register(Ops.Table t) {
		t.put("qyxxWebService", "getQyxxByPage", r -> {
			Object[] p = r.page();
			return Db.list(r.db.rows(ROW + " where not jxs and qylb = ? order by id limit ? offset ?", r.base, r.num("qylb"), p[0], p[1]));
		});
		t.put("qyxxWebService", "getJxsByPageAndCountry", r -> {
			Object[] p = r.page();
			return Db.list(r.db.rows(ROW + " where jxs and (? = '' or districtcode = ?) order by id limit ? offset ?", r.base, r.str("countrycode"),
					r.str("countrycode"), p[0], p[1]));
		});
		t.put("qyxxWebService", "getZbjxsByCountry", r -> Db.list(r.db.rows(ROW + " where jxs and (? = '' or districtcode = ?) order by id limit ?", r.base,
				r.str("countrycode"), r.str("countrycode"), r.num("count") > 0 ? r.num("count") : 6)));
		t.put("qyxxWebService", "getQyxxByIds", r -> {
			List<Object> args = new ArrayList<>();
			args.add(r.base);
			StringBuilder in = new StringBuilder("0");
			for (String id : r.str("ids").split(","))
				if (id.trim().matches("\\d+")) {
					in.append(", ?");
					args.add(Integer.parseInt(id.trim()));
				}
			return UserCenterOps.page(r, ROW + " where id in (" + in + ") order by id", args.toArray());
		});
		t.put("qyxxWebService", "getQyxxById", r -> {
			int id = r.num("id");
			ObjectNode q = r.db.one("select id, mc, jj, xxjs, ? || '/upload/' || tplj2 as tplj2, ? || '/upload/' || tplj3 as tplj3,"
					+ " ? || '/upload/' || tplj4 as tplj4, ? || '/upload/' || tplj5 as tplj5, ? || '/upload/' || tplj6 as tplj6,"
					+ " dh, dz, yx, (select coalesce(avg(score), 0) from qypj where qyid = q.id) as avgscore,"
					+ " (select count(*) from qypj where qyid = q.id) as \"evaluationCount\" from qyxx q where id = ?", r.base, r.base,
					r.base, r.base, r.base, id);
			if (q == null)
				return Db.err("企业不存在");
			q.set("pjlist", r.db.rows("select id, content, score, pjsj as \"datetime\", username from qypj where qyid = ? order by id desc", id));
			q.set("zdcpList", r.db.rows("select id, nzcpid, mc, jj, ? || '/upload/' || tplj1 as tplj1 from qyzdcp where qyid = ? order by id", r.base, id));
			return Db.ok(q, "企业不存在");
		});
		t.put("pubdataWebService", "provinces", r -> regions(r, "", "select version from region_version where pcode = ?"));
		t.put("pubdataWebService", "city", r -> regions(r, r.str("pcode"),
				"select v.version from region_version v join region p on p.code = v.pcode where v.pcode = ? and p.pcode is null"));
		t.put("pubdataWebService", "district", r -> regions(r, r.str("pcode"),
				"select v.version from region_version v join region p on p.code = v.pcode where v.pcode = ? and p.pcode is not null"));
	}
}
