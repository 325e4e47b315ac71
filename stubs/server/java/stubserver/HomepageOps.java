/*
 * Part of the backend stand-in (see BackendStub): the farmers' homepage (apphomepageWebService):
 * its images, the latest member news and the brand enterprises.
 */
package stubserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

class HomepageOps {
	static void register(Ops.Table t) {
		t.put("apphomepageWebService", "queryFarmerHomepage", r -> {
			ObjectNode reply = Db.ok("成功");
			reply.set("list_tp", r.db.rows("select concat(?, '/upload/', tplj) as tplj, bt, fl2, targetlb, targetid from hp_tp"
					+ " order by fl2, targetlb, px", r.base));
			reply.set("list_hyzx", r.db.rows("select id, concat(?, '/upload/', tplj1) as tplj1, bt, formatdatetime(rq, 'yyyy-MM-dd') as rq"
					+ " from hp_wz order by rq desc, id desc limit 4", r.base));
			reply.set("qyxxMapList", r.db.rows("select id, mc, concat(?, '/upload/', tplj1) as tplj1 from hp_qyxx order by px, id limit 6",
					r.base));
			return reply;
		});
	}
}
