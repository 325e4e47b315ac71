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
-- Data-set version of each parent's list of regions ('' = the provinces), for the app's cache.
create table region_version(pcode varchar primary key, version int not null);
insert into region_version(pcode, version) values ('', 1), ('32', 1), ('37', 1), ('3201', 1), ('3202', 1), ('3701', 1);

-- Enterprises (qylb 1 种子, 2 农药, 3 化肥, 4 农机) and dealers (jxs, with their district).
create table qyxx(id int auto_increment primary key, mc varchar not null, jj varchar, xxjs varchar, tplj1 varchar, tplj2 varchar,
 dh varchar, dz varchar, yx varchar, qylb int, jxs boolean default false not null, districtcode varchar);
insert into qyxx(mc, jj, xxjs, tplj1, tplj2, dh, dz, yx, qylb) values
 ('金穗种业', '优质水稻小麦种子', '金穗种业专注水稻、小麦良种选育二十年。', 'qy1.png', 'qy1b.png', '025-84000001', '南京市玄武区种子路1号', 'js@example.com', 1),
 ('丰禾种业', '玉米种子', '丰禾种业主营玉米杂交种。', 'qy2.png', 'qy2b.png', '0531-8000002', '济南市历下区丰禾路2号', 'fh@example.com', 1),
 ('绿保农药', '高效低毒农药', '绿保农药生产杀虫剂、杀菌剂。', 'qy3.png', 'qy3b.png', '0510-8000003', '无锡市锡山区绿保路3号', 'lb@example.com', 2),
 ('沃土化肥', '复合肥、有机肥', '沃土化肥年产复合肥十万吨。', 'qy4.png', 'qy4b.png', '025-84000004', '南京市秦淮区沃土路4号', 'wt@example.com', 3),
 ('铁牛农机', '拖拉机、收割机', '铁牛农机制造中小型农机。', 'qy5.png', 'qy5b.png', '0531-8000005', '济南市历下区铁牛路5号', 'tn@example.com', 4);
insert into qyxx(mc, jj, tplj1, tplj2, dh, dz, jxs, districtcode) values
 ('玄武农资店1', '种子化肥', 'jxs.png', 'jxs.png', '13900000001', '玄武区1号', true, '320102'),
 ('玄武农资店2', '种子化肥', 'jxs.png', 'jxs.png', '13900000002', '玄武区2号', true, '320102'),
 ('玄武农资店3', '种子化肥', 'jxs.png', 'jxs.png', '13900000003', '玄武区3号', true, '320102'),
 ('玄武农资店4', '种子化肥', 'jxs.png', 'jxs.png', '13900000004', '玄武区4号', true, '320102'),
 ('玄武农资店5', '种子化肥', 'jxs.png', 'jxs.png', '13900000005', '玄武区5号', true, '320102'),
 ('玄武农资店6', '种子化肥', 'jxs.png', 'jxs.png', '13900000006', '玄武区6号', true, '320102'),
 ('玄武农资店7', '种子化肥', 'jxs.png', 'jxs.png', '13900000007', '玄武区7号', true, '320102'),
 ('玄武农资店8', '种子化肥', 'jxs.png', 'jxs.png', '13900000008', '玄武区8号', true, '320102'),
 ('玄武农资店9', '种子化肥', 'jxs.png', 'jxs.png', '13900000009', '玄武区9号', true, '320102'),
 ('锡山农资店1', '农药农机', 'jxs.png', 'jxs.png', '13900000010', '锡山区1号', true, '320205'),
 ('锡山农资店2', '农药农机', 'jxs.png', 'jxs.png', '13900000011', '锡山区2号', true, '320205'),
 ('锡山农资店3', '农药农机', 'jxs.png', 'jxs.png', '13900000012', '锡山区3号', true, '320205');

-- An enterprise's evaluations and its leading products (nzcpid: the product).
create table qypj(id int auto_increment primary key, qyid int not null, content varchar, score decimal(3, 1) not null, pjsj varchar, username varchar);
insert into qypj(qyid, content, score, pjsj, username) values
 (1, '种子出苗率高', 5.0, '2024-03-01 10:00', '老张'), (1, '服务周到', 4.0, '2024-03-05 09:30', '老李');
create table qyzdcp(id int auto_increment primary key, qyid int not null, nzcpid int not null, mc varchar, jj varchar, tplj1 varchar);
insert into qyzdcp(qyid, nzcpid, mc, jj, tplj1) values
 (1, 1, '金穗1号水稻种', '高产抗倒伏', 'cp1.png'), (1, 2, '金穗麦6号', '早熟', 'cp2.png');

-- == articles (ArticleOps) ==

-- == shop (ShopOps) ==

-- == personal centre (UserCenterOps) ==

-- == system (SystemOps) ==

-- == personal centre services (GrzxOps) ==

-- == dealers (DealerOps) ==

-- == more (MoreOps) ==

-- == products (ProductOps) ==

-- == experts (ExpertOps) ==

-- == Q&A (HdjlOps) ==

-- == homepage (HomepageOps) ==
