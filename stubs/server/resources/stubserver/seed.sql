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

-- == personal centre services (GrzxOps) ==

-- == dealers (DealerOps) ==

-- == more (MoreOps) ==
create table szzxx(id int auto_increment primary key, districtid varchar not null, dh varchar, address varchar);
insert into szzxx(districtid, dh, address) values
 ('320102', '025-84000001', '玄武区孝陵卫农资站'), ('320102', '025-84000002', '玄武区玄武湖种子店'),
 ('320102', '025-84000003', '玄武区紫金山良种站'), ('320205', '0510-88000001', '锡山区东港农技站');

-- == products (ProductOps) ==

-- == experts (ExpertOps) ==
create table zjfl(id int auto_increment primary key, mc varchar not null, jj varchar, px int default 0 not null);
insert into zjfl(mc, jj, px) values ('种植专家', '粮食、蔬菜种植', 1), ('植保专家', '病虫害防治', 2), ('农机专家', '农机使用与维修', 3);
create table zjxx(id int auto_increment primary key, zjflid int not null, userid int, mc varchar not null, jj varchar,
 tplj1 varchar, mfdh varchar, xxjs varchar);
insert into zjxx(zjflid, userid, mc, jj, tplj1, mfdh, xxjs) values
 (1, 2, '王建国', '水稻栽培研究员', 'zj1.png', '400-800-0001', '从事水稻高产栽培研究二十年'),
 (1, null, '刘芳', '蔬菜育苗专家', 'zj2.png', '400-800-0002', '设施蔬菜育苗与管理'),
 (1, null, '陈明', '小麦育种专家', 'zj3.png', '400-800-0003', '小麦品种选育与推广'),
 (2, null, '赵磊', '植保站高级农艺师', 'zj4.png', '400-800-0004', '水稻病虫害绿色防控'),
 (2, null, '孙丽', '农药应用专家', 'zj5.png', '400-800-0005', '科学用药与药害诊断'),
 (3, null, '周强', '农机推广站工程师', 'zj6.png', '400-800-0006', '插秧机、收割机使用与维修'),
 (3, null, '吴涛', '植保无人机飞手', 'zj7.png', '400-800-0007', '无人机飞防作业');
-- users.expert: 0 none, 1 application pending (applyExpert), 2 certified expert
update users set expert = 2 where id = 2;
-- lx 1: 向专家提问, 2: 帮您维权
create table twhd(id int auto_increment primary key, lx int default 1 not null, zjxxid int, zjmc varchar,
 twuserid int not null, twusername varchar, tw varchar not null, twsj timestamp default current_timestamp, hd varchar, hdsj timestamp);
insert into twhd(zjxxid, zjmc, twuserid, twusername, tw, twsj, hd, hdsj) values
 (1, '王建国', 1, '老张', '水稻分蘖期怎么施肥？', '2024-05-01 09:00:00', '每亩追施尿素5公斤。', '2024-05-01 15:00:00'),
 (1, '王建国', 1, '老张', '稻瘟病怎么预防？', '2024-05-03 10:00:00', null, null),
 (4, '赵磊', 1, '老张', '稻飞虱用什么药？', '2024-05-02 08:00:00', '可选吡蚜酮，注意轮换用药。', '2024-05-02 11:00:00');
-- 专家申请
create table zjsq(id int auto_increment primary key, userid int not null, zsxm varchar, lxdh varchar, provincecode varchar,
 citycode varchar, districtcode varchar, xxdz varchar, xgzz varchar, grjj varchar, gzdw varchar, zc varchar, scly varchar,
 sclymc varchar, fwzz varchar, lb varchar, sqsj timestamp default current_timestamp);

-- == Q&A (HdjlOps) ==
-- tplj: image URLs separated by commas
create table zjwd_tw(id int auto_increment primary key, userid int not null, twbt varchar, nr varchar not null, tplj varchar,
 districtid varchar, zd boolean default false not null, sj timestamp default current_timestamp);
insert into zjwd_tw(userid, twbt, nr, districtid, zd, sj) values
 (1, '玉米叶子发黄', '玉米苗期叶子发黄是什么原因？', '320102', false, '2024-06-01 08:00:00'),
 (2, '小麦赤霉病', '小麦抽穗期遇雨，怎么防赤霉病？', '320205', true, '2024-06-02 08:00:00'),
 (1, '大棚番茄裂果', '大棚番茄裂果严重怎么办？', '320102', false, '2024-06-03 08:00:00'),
 (2, '水稻除草', '直播稻田用什么除草剂好？', '320205', false, '2024-06-04 08:00:00'),
 (1, '葡萄霜霉病', '葡萄叶背有白霉，是霜霉病吗？', '320104', false, '2024-06-05 08:00:00'),
 (2, '花生下针', '花生下针期要不要控旺？', '370102', false, '2024-06-06 08:00:00'),
 (1, '土壤板结', '土壤板结用什么改良？', '320102', false, '2024-06-07 08:00:00');
-- lx 1: 回答, 2: 追问或对追问的回复; hduserid: the answerer of the conversation
create table zjwd_hd(id int auto_increment primary key, twid int not null, userid int not null, hduserid int not null,
 lx int not null, nr varchar not null, tplj varchar, districtid varchar, sj timestamp default current_timestamp);
insert into zjwd_hd(twid, userid, hduserid, lx, nr, districtid, sj) values
 (1, 2, 2, 1, '多半是缺氮，追施尿素即可。', '320205', '2024-06-01 10:00:00'),
 (1, 1, 2, 2, '追多少合适？', '320102', '2024-06-01 11:00:00'),
 (1, 2, 2, 2, '每亩5到8公斤。', '320205', '2024-06-01 12:00:00'),
 (2, 1, 1, 1, '扬花初期喷氰烯菌酯。', '320102', '2024-06-02 10:00:00'),
 (3, 2, 2, 1, '控制浇水，保持水分均匀。', '320205', '2024-06-03 10:00:00'),
 (6, 1, 1, 1, '长势旺的要控。', '320102', '2024-06-06 10:00:00');

-- == homepage (HomepageOps) ==
-- Own tables for the homepage until the articles and enterprises parts land on main.
-- fl2 1: slideshow; other images go to the block named by targetlb (04 推荐, 05 种子, 06 农药, 07 化肥, 08 农机)
create table hp_tp(id int auto_increment primary key, tplj varchar not null, bt varchar, fl2 int not null, targetlb varchar,
 targetid int, px int default 0 not null);
insert into hp_tp(tplj, bt, fl2, targetlb, targetid, px) values
 ('lb1.png', '夏季田管要点', 1, '01', 1, 1), ('lb2.png', '丰收农资', 1, '03', 1, 2),
 ('tj1.png', '推荐种子', 2, '04', 1, 1), ('tj2.png', '推荐化肥', 2, '04', 2, 2),
 ('zz1.png', '杂交水稻', 2, '05', 3, 1), ('ny1.png', '杀虫剂', 2, '06', 4, 1),
 ('hf1.png', '复合肥', 2, '07', 5, 1), ('nj1.png', '插秧机', 2, '08', 6, 1);
create table hp_wz(id int auto_increment primary key, bt varchar not null, tplj1 varchar, rq date not null);
insert into hp_wz(bt, tplj1, rq) values
 ('夏季田管要点', 'wz1.png', '2024-06-01'), ('会员专享：测土配方', 'wz2.png', '2024-06-05'),
 ('秋种备耕指南', 'wz3.png', '2024-06-03'), ('农资打假提醒', 'wz4.png', '2024-05-20'), ('往期资讯', 'wz5.png', '2024-05-01');
create table hp_qyxx(id int auto_increment primary key, mc varchar not null, tplj1 varchar, px int default 0 not null);
insert into hp_qyxx(mc, tplj1, px) values ('丰收农资', 'qy1.png', 2), ('金穗种业', 'qy2.png', 1), ('绿野农化', 'qy3.png', 3);
