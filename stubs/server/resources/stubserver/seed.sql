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
-- wz.type: 1 农业政策, 2 致富经, 3 轻松一刻, 4 知识库 (flid = zskfl.id), 5 曝光台, 6 帮您维权, 7 展会信息, 8 视频, 9 观点
create table zskfl(id int primary key, mc varchar not null, jj varchar, tplj varchar, pid int default 0 not null);
insert into zskfl(id, mc, jj, tplj, pid) values
 (1, '种植技术', '大田作物与果蔬种植', '/upload/zsk1.png', 0), (2, '养殖技术', '畜禽与水产养殖', null, 0),
 (3, '水稻', '水稻栽培与病虫害', null, 1), (4, '小麦', '小麦栽培与病虫害', null, 1), (5, '生猪', '生猪饲养与防疫', null, 2);

create table wz(id int auto_increment primary key, type int not null, flid int, bt varchar not null, jj varchar,
 rq date not null, tplj1 varchar, sfyc boolean default false not null);
insert into wz(type, bt, jj, rq, tplj1, sfyc) select 9, '观点' || x || '：种粮收益怎么算', '观点摘要' || x,
 dateadd('DAY', -x, date '2024-06-30'), case when x = 1 then '/upload/gd1.png' end, mod(x, 3) = 0 from system_range(1, 12) r(x);
insert into wz(type, flid, bt, jj, rq, sfyc) values
 (1, null, '惠农补贴政策解读', '今年补贴标准', date '2024-06-01', false), (1, null, '耕地保护新规', '耕地红线', date '2024-05-20', false),
 (2, null, '返乡养鸡致富记', '一个养殖户的故事', date '2024-06-02', true), (3, null, '田间趣事', '农民的幽默', date '2024-06-03', false),
 (4, 3, '水稻稻瘟病防治', '发病规律与用药', date '2024-06-04', false), (4, 3, '水稻旱育秧技术', '育秧要点', date '2024-06-05', false),
 (4, 4, '小麦赤霉病防治', '抽穗扬花期用药', date '2024-06-06', false), (4, 5, '生猪非瘟防控', '生物安全措施', date '2024-06-07', false),
 (5, null, '假化肥坑农曝光', '劣质复合肥', date '2024-06-08', false), (6, null, '买到假种子怎么维权', '维权步骤', date '2024-06-09', false),
 (7, null, '全国农资博览会', '展会时间地点', date '2024-06-10', false), (8, null, '植保无人机作业演示', '视频', date '2024-06-11', false);

create table bndk(id int auto_increment primary key, mc varchar not null, dz varchar not null, tplj1 varchar);
insert into bndk(mc, dz, tplj1) values ('农村信贷', 'http://loan.example.com', null), ('农产品行情', 'http://market.example.com', null);

-- products: the columns the keyword search reads (the shop's part may alter this table)
create table nzcp(id int auto_increment primary key, mc varchar not null, jj varchar, tp6 varchar, sdbh varchar, pzly varchar,
 zycf varchar, hxs varchar, dx varchar, fl1code int not null, fl2name varchar, score decimal(3, 1));
insert into nzcp(mc, jj, tp6, sdbh, pzly, zycf, hxs, dx, fl1code, fl2name, score) values
 ('郑单958', '高产玉米种子', null, '国审玉2000009', '郑58×昌7-2', null, null, null, 1, '玉米', 4.5),
 ('吡虫啉', '杀虫剂', null, null, null, '吡虫啉', 'C9H10ClN5O2', '低毒', 2, '杀虫剂', null),
 ('复合肥', '氮磷钾15-15-15', null, null, null, '氮磷钾', null, null, 3, '复合肥', 4.0);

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
