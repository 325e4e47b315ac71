-- Seed data of the backend stand-in (see BackendStub). One section per part of the backend;
-- statements end with a semicolon at the end of a line.

-- == accounts (AccountOps) ==
create table region(code varchar primary key, name varchar not null, pcode varchar);
insert into region(code, name, pcode) values
 ('32', '江苏省', null), ('37', '山东省', null),
 ('3201', '南京市', '32'), ('3202', '无锡市', '32'), ('3701', '济南市', '37'),
 ('320102', '玄武区', '3201'), ('320104', '秦淮区', '3201'), ('320205', '锡山区', '3202'), ('370102', '历下区', '3701');

create table users(id int auto_increment primary key, phone varchar unique not null, password varchar not null,
 fullname varchar, nickname varchar, address varchar, icon varchar, districtcode varchar,
 gold int default 0 not null, money decimal(10, 2) default 0 not null, txbz decimal(10, 2) default 10 not null,
 zdtp varchar default '' not null, expert int default 0 not null, signdate date, scoredate date, cid varchar, deviceid varchar);
insert into users(phone, password, fullname, nickname, address, districtcode, gold, money) values
 ('13800000001', '123456', '张三', '老张', '玄武区农场路1号', '320102', 500, 120.50),
 ('13800000002', '654321', '李四', '', '锡山区东路2号', '320205', 20, 5.00);

create table message(id int auto_increment primary key, userid int not null, title varchar, content varchar,
 sendtime timestamp default current_timestamp, status int default 0 not null);
insert into message(userid, title, content, status) values
 (1, '欢迎', '欢迎使用种地宝', 0), (1, '活动', '签到送金币', 1);

create table oplog(id int auto_increment primary key, code varchar not null, objid int, objname varchar,
 userid int, username varchar, optime timestamp default current_timestamp);

-- == enterprises, dealers, regions (EnterpriseOps) ==

-- == articles (ArticleOps) ==

-- == shop (ShopOps) ==

-- == personal centre (UserCenterOps) ==

-- == system (SystemOps) ==
-- roleid: 1 farmer, 2 sub-dealer (Constant.ROLE_XJJXS_ID), 3 district-level dealer; sjjxs: the superior dealer.
alter table users add column (roleid int default 1 not null, sjjxs int, township varchar, village varchar, farmamount varchar);
insert into users(phone, password, fullname, nickname, address, districtcode, roleid) values
 ('13900000011', '111111', '王经销', '王老板', '玄武区中山路11号', '320102', 3),
 ('13900000012', '111111', '赵经销', '', '玄武区北京东路12号', '320102', 3),
 ('13900000013', '111111', '钱经销', '', '锡山区锡沪路13号', '320205', 3),
 ('13900000014', '111111', '孙下级', '', '秦淮区夫子庙14号', '320104', 2);
update users set sjjxs = (select id from users where phone = '13900000011') where phone = '13900000014';

create table captcha(phone varchar primary key, code varchar not null, issued timestamp default localtimestamp not null);

-- == personal centre services (GrzxOps) ==
-- object, objectid, objecttype (Constant.MessageObjType): what a message is about.
alter table message add column (object varchar, objectid int default 0 not null, objecttype int default 0 not null);
insert into message(userid, title, content, status, object, objectid, objecttype) select id, '审核', '孙下级申请成为您的下级经销商', 0, '孙下级',
 (select id from users where phone = '13900000014'), 6 from users where phone = '13900000011';
insert into message(userid, title, content, status, object, objectid, objecttype) select id, '通知', '您的库存已更新', 0, '库存', 0, 6
 from users where phone = '13900000011';
insert into message(userid, title, content, status, object, objectid, objecttype) select id, '回复', '您的留言已回复', 1, '留言', 0, 0
 from users where phone = '13900000011';

create table yhly(id int auto_increment primary key, userid int not null, ly varchar not null, lxdh varchar,
 lysj timestamp default localtimestamp, hf varchar, hfr varchar, hfsj timestamp);
insert into yhly(userid, ly, hf, hfr, hfsj) select id, '化肥什么时候到货？', '下周一到货', '客服小刘', localtimestamp from users where phone = '13900000011';
insert into yhly(userid, ly) select id, '希望增加农药价格查询' from users where phone = '13900000011';

-- == dealers (DealerOps) ==
-- status: 1 pending, 2 agreed, 3 refused (Constant.JXSGX_STATUS_*); userid is the superior dealer.
create table jxsgx(id int auto_increment primary key, userid int not null, subuserid int, subjxsxm varchar, subjxsdh varchar,
 provincecode varchar, citycode varchar, countrycode varchar, address varchar, status int default 1 not null);
insert into jxsgx(userid, subuserid, subjxsxm, subjxsdh, provincecode, citycode, countrycode, address, status)
 select s.id, u.id, u.fullname, u.phone, '32', '3201', u.districtcode, u.address, 2 from users s, users u
 where s.phone = '13900000011' and u.phone = '13900000014';
insert into jxsgx(userid, subjxsxm, subjxsdh, provincecode, citycode, countrycode, address)
 select id, '周代理', '13700000015', '32', '3201', '320104', '秦淮区长乐路15号' from users where phone = '13900000011';

-- customers (客户信息卡) of a dealer
create table khxxk(id int auto_increment primary key, userid int not null, khxm varchar, khdh varchar, khdz varchar);
insert into khxxk(userid, khxm, khdh, khdz) select id, '吴农户', '13600000021', '玄武区孝陵卫21号' from users where phone = '13900000011';
insert into khxxk(userid, khxm, khdh, khdz) select id, '郑农户', '13600000022', '玄武区锁金村22号' from users where phone = '13900000011';

-- stock (zl: amount in stock) and what left it (lb: 1 wholesale to a sub-dealer, 2 retail to customer khid)
create table jxskc(id int auto_increment primary key, userid int not null, spid int not null, spname varchar, sptplj varchar,
 zl decimal(10, 2) not null);
insert into jxskc(userid, spid, spname, sptplj, zl) select id, 101, '复合肥', '/upload/fhf.png', 800 from users where phone = '13900000011';
insert into jxskc(userid, spid, spname, sptplj, zl) select id, 102, '棉花种子', '/upload/mhzz.png', 120.5 from users where phone = '13900000011';
insert into jxskc(userid, spid, spname, sptplj, zl) select id, 103, '杀虫剂', '/upload/scj.png', 60 from users where phone = '13900000011';
create table jxsck(id int auto_increment primary key, userid int not null, spid int not null, spname varchar, zl decimal(10, 2) not null,
 sl int not null, lb int not null, khid int, khxm varchar, khdh varchar, khdz varchar, gxkc int default 1 not null,
 cksj timestamp default localtimestamp);
insert into jxsck(userid, spid, spname, zl, sl, lb, khxm, khdh, khdz) select id, 101, '复合肥', 200, 4, 1, '孙下级', '13900000014',
 '秦淮区夫子庙14号' from users where phone = '13900000011';
insert into jxsck(userid, spid, spname, zl, sl, lb, khid, khxm, khdh, khdz) select u.id, 101, '复合肥', 50, 1, 2, k.id, k.khxm, k.khdh, k.khdz
 from users u join khxxk k on k.userid = u.id where u.phone = '13900000011' and k.khxm = '吴农户';
insert into jxsck(userid, spid, spname, zl, sl, lb, khid, khxm, khdh, khdz) select u.id, 102, '棉花种子', 10, 2, 2, k.id, k.khxm, k.khdh, k.khdz
 from users u join khxxk k on k.userid = u.id where u.phone = '13900000011' and k.khxm = '郑农户';

-- soil-test reports (测土配方) by district or city code
create table tfbg(code varchar primary key, nr varchar not null);
insert into tfbg(code, nr) values ('320102', '玄武区土壤偏酸，宜施石灰和有机肥'), ('3201', '南京市土壤有机质中等，宜增施钾肥');

-- == more (MoreOps) ==

-- == products (ProductOps) ==

-- == experts (ExpertOps) ==

-- == Q&A (HdjlOps) ==

-- == homepage (HomepageOps) ==
