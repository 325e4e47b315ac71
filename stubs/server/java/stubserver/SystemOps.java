/*
 * Part of the backend stand-in (see BackendStub): captcha, registration, user info, passwords
 * and the district-level dealers.
 */
package stubserver;

import java.util.Random;

import com.fasterxml.jackson.databind.node.ObjectNode;

class SystemOps {
	/** users.roleid of a district-level dealer (1 farmer, 2 sub-dealer). */
	static final int DISTRICT_DEALER = 3;
	private static final Random RANDOM = new Random();

	static boolean hasUser(Req r, int id) throws Exception {
		return r.db.one("select id from users where id = ?", id) != null;
	}

	/** Whether code is the captcha issued to phone in the last 10 minutes; a right one is used up. */
	private static boolean useCaptcha(Req r, String phone, String code) throws Exception {
		return r.db.update("delete from captcha where phone = ? and code = ? and issued > dateadd('MINUTE', -10, localtimestamp)", phone, code) > 0;
	}

	static void register(Ops.Table t) {
		t.put("shortMessageWebService", "queryCaptcha", r -> {
			if (!r.str("phone").matches("1\\d{10}"))
				return Db.err("手机号码格式不正确");
			r.db.update("merge into captcha(phone, code, issued) key(phone) values(?, ?, localtimestamp)", r.str("phone"),
					String.format("%06d", RANDOM.nextInt(1000000)));
			return Db.ok("验证码已发送").put("second", 60);
		});
		t.put("userWebService", "registerNew", r -> {
			if (r.db.one("select id from users where phone = ?", r.str("phone")) != null)
				return Db.err("该手机号已注册");
			if (r.str("password").isEmpty())
				return Db.err("密码不能为空");
			if (!useCaptcha(r, r.str("phone"), r.str("yzm")))
				return Db.err("验证码错误或已过期");
			int id = r.db.insert("insert into users(phone, password, districtcode, deviceid) values(?, ?, nullif(?, ''), ?)", r.str("phone"),
					r.str("password"), r.str("districtid"), r.str("sbm"));
			return Db.ok(AccountOps.userInfo(r, id), "注册失败").put("resultmsg", "注册成功");
		});
		t.put("userWebService", "finishUserInfo", r -> {
			int userid = r.num("userid"), sjjxs = r.num("roleid") == 2 ? r.num("sjjxs") : 0;
			if (sjjxs > 0 && r.db.one("select id from users where id = ? and roleid = ?", sjjxs, DISTRICT_DEALER) == null)
				return Db.err("上级经销商不存在");
			if (r.db.update("update users set fullname = ?, districtcode = nullif(?, ''), address = ?, roleid = ?, sjjxs = nullif(?, 0),"
					+ " township = ?, village = ?, farmamount = ? where id = ?", r.str("fullname"), r.str("districtid"), r.str("address"),
					r.num("roleid"), sjjxs, r.str("township"), r.str("village"), r.str("farmamount"), userid) == 0)
				return Db.err("用户不存在");
			if (sjjxs > 0)
				DealerOps.applyTo(r, sjjxs, userid);
			return Db.ok(AccountOps.userInfo(r, userid), "用户不存在").put("resultmsg", "信息已完善");
		});
		t.put("userWebService", "changePassword", r -> {
			ObjectNode u = r.db.one("select password from users where id = ?", r.num("id"));
			if (u == null)
				return Db.err("用户不存在");
			if (!u.get("password").asText().equals(r.str("oldpass")))
				return Db.err("原密码错误");
			if (r.str("newpass").isEmpty())
				return Db.err("新密码不能为空");
			r.db.update("update users set password = ? where id = ?", r.str("newpass"), r.num("id"));
			return Db.ok("密码修改成功");
		});
		t.put("userWebService", "resetPassword", r -> {
			if (r.db.one("select id from users where phone = ?", r.str("f_phone")) == null)
				return Db.err("用户不存在");
			if (r.str("newpass").isEmpty())
				return Db.err("新密码不能为空");
			if (!useCaptcha(r, r.str("f_phone"), r.str("yzm")))
				return Db.err("验证码错误或已过期");
			r.db.update("update users set password = ? where phone = ?", r.str("newpass"), r.str("f_phone"));
			return Db.ok("密码重置成功");
		});
		t.put("userWebService", "queryDistrictLevelDealersByPage", r -> Db.list(r.db.rows(
				"select id, fullname, phone from users where roleid = ? order by id limit ? offset ?", DISTRICT_DEALER, r.page()[0], r.page()[1])));
		t.put("userWebService", "queryDistrictLevelDealersByDistrict", r -> r.db.one("select code from region where code = ?", r.str("districtid")) == null
				? Db.err("地区不存在")
				: Db.list(r.db.rows("select id, fullname, phone, address as dz, icon as tplj from users where roleid = ? and districtcode = ? order by id",
						DISTRICT_DEALER, r.str("districtid"))));
	}
}
