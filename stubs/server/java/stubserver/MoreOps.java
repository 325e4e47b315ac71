/*
 * Part of the backend stand-in (see BackendStub): where to get free seeds (szzxxWebService), by
 * district.
 */
package stubserver;

class MoreOps {
	static void register(Ops.Table t) {
		t.put("szzxxWebService", "querySzzxxByCountry", r -> {
			if (r.db.one("select code from region where code = ?", r.str("districtCode")) == null)
				return Db.err("区县不存在");
			Object[] page = r.page();
			return Db.list(r.db.rows("select s.id, p.code as provinceid, p.name as provincename, c.code as cityid, c.name as cityname,"
					+ " d.code as districtid, d.name as countryname, s.dh, s.address from szzxx s join region d on d.code = s.districtid"
					+ " join region c on c.code = d.pcode join region p on p.code = c.pcode where s.districtid = ? order by s.id limit ? offset ?",
					r.str("districtCode"), page[0], page[1]));
		});
	}
}
