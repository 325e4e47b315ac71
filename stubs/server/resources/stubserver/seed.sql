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
 tplj3 varchar, tplj4 varchar, tplj5 varchar, tplj6 varchar, dh varchar, dz varchar, yx varchar, qylb int, jxs boolean default false not null, districtcode varchar);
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
 (1, 4, '济麦22', '高产小麦', 'nz4.png'), (1, 5, '烟农19', '优质小麦', 'nz5.png');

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

-- == shop (ShopOps) ==
-- Agri-supplies (农资): categories (pid 0 = first level, code = product type 1 种子 2 农药 3 化肥 4 农机),
-- products (qyids: the enterprises and dealers in qyxx that sell it), ads (targetlb 05-08 = product of type 1-4),
-- evaluations (kind = the insertN that wrote it).
create table nzcpfl(id int primary key, pid int not null, mc varchar not null, tp varchar, sfqt boolean default false not null,
 code int);
insert into nzcpfl(id, pid, mc, tp, sfqt, code) values
 (1, 0, '种子', 'fl1.png', false, 1), (2, 0, '农药', 'fl2.png', false, 2), (3, 0, '化肥', 'fl3.png', false, 3),
 (4, 0, '农机', 'fl4.png', false, 4),
 (11, 1, '玉米', null, false, null), (12, 1, '小麦', null, false, null), (21, 2, '杀虫剂', null, false, null),
 (22, 2, '除草剂', null, false, null), (31, 3, '复合肥', null, false, null), (41, 4, '拖拉机', null, false, null),
 (42, 4, '其他农机', null, true, null);

create table product(id int auto_increment primary key, fl2 int not null, mc varchar not null, jj varchar, xxjs varchar,
 tp varchar, lxdh varchar, sdbh varchar, pzly varchar, zycf varchar, hxs varchar, dx varchar, bjdp varchar, qyids varchar,
 dj decimal(10, 2), djdw varchar, xxjsurl varchar);
insert into product(fl2, mc, jj, xxjs, tp, lxdh, sdbh, pzly, zycf, hxs, dx, bjdp, qyids, dj, djdw) values
 (11, '郑单958', '高产稳产玉米', '株型紧凑，耐密植', 'nz1.png', '0371-1000001', '国审玉20000009', '郑58×昌7-2', null, null, null, '黄淮海夏玉米当家品种', '2,6', 12.00, '元/袋'),
 (11, '先玉335', '早熟玉米', '出苗快，脱水快', 'nz2.png', '010-1000002', '国审玉2006026', 'PH6WC×PH4CV', null, null, null, '东北春播主推', '2,7', 45.00, '元/袋'),
 (11, '登海605', '抗倒玉米', '茎秆坚韧', 'nz3.png', '0535-1000003', '国审玉2010009', 'DH351×DH382', null, null, null, '', '2', 38.00, '元/袋'),
 (12, '济麦22', '高产小麦', '分蘖力强', 'nz4.png', '0531-1000004', '国审麦2006018', '935024×935106', null, null, null, '', '1,6', 3.20, '元/斤'),
 (12, '烟农19', '优质小麦', '面筋强', 'nz5.png', '0535-1000005', '国审麦2001011', '烟1933×陕82-29', null, null, null, '', '1', 3.00, '元/斤'),
 (21, '吡虫啉', '防治蚜虫', '内吸性杀虫剂', 'nz6.png', '025-1000006', null, null, '吡虫啉10%', 'C9H10ClN5O2', '低毒', '', '3,15', 8.50, '元/瓶'),
 (21, '阿维菌素', '防治螨虫', '触杀胃毒', 'nz7.png', '025-1000007', null, null, '阿维菌素1.8%', 'C48H72O14', '中毒', '', '3', 15.00, '元/瓶'),
 (22, '草甘膦', '灭生性除草', '内吸传导', 'nz8.png', '025-1000008', null, null, '草甘膦41%', 'C3H8NO5P', '低毒', '', '3,16', 20.00, '元/瓶'),
 (31, '史丹利复合肥', '三元复合', '氮磷钾各15%', 'nz9.png', '0539-1000009', null, null, 'N-P-K 15-15-15', null, null, '', '4,6', 150.00, '元/袋'),
 (31, '金正大复合肥', '控释复合', '一次施肥全季有效', 'nz10.png', '0539-1000010', null, null, 'N-P-K 26-10-12', null, null, '', '4', 160.00, '元/袋'),
 (41, '东方红LX904', '90马力拖拉机', '四轮驱动', 'nz11.png', '0379-1000011', null, null, null, null, null, '', '5,15', 89000.00, '元/台'),
 (41, '雷沃M1104', '110马力拖拉机', '动力换挡', 'nz12.png', '0536-1000012', null, null, null, null, null, '', '5', 120000.00, '元/台'),
 (42, '微耕机', '小地块旋耕', '轻便灵活', 'nz13.png', '023-1000013', null, null, null, null, null, '', '5,17', 2800.00, '元/台');

create table nzcpgg(id int auto_increment primary key, bt varchar, tp varchar, targetlb varchar, targetid int, fl2 int);
insert into nzcpgg(bt, tp, targetlb, targetid, fl2) values
 ('玉米良种', 'gg1.png', '05', 1, 11), ('杀虫好药', 'gg2.png', '06', 6, 21), ('复合肥促销', 'gg3.png', '07', 9, 31),
 ('拖拉机补贴', 'gg4.png', '08', 11, 41), ('控释肥上市', 'gg5.png', '09', 10, 31);

create table evaluation(id int auto_increment primary key, kind int not null, objid int not null, objname varchar,
 userid int not null, username varchar, districtid varchar, content varchar, score decimal(3, 1) not null,
 scoreone int, scoretwo int, scorethree int, scorefour int, scorefive int, score6 int, score7 int, score8 int, score9 int,
 datetime timestamp default current_timestamp);
insert into evaluation(kind, objid, objname, userid, username, districtid, content, score, scoreone, scoretwo, scorethree,
 scorefour, scorefive, score6, score7) values
 (1, 1, '郑单958', 1, '老张', '320102', '产量高，抗倒伏', 4.4, 5, 4, 5, 4, 4, null, null),
 (1, 1, '郑单958', 2, '李四', '320205', '品质一般', 3.0, 3, 3, 3, 3, 3, null, null),
 (2, 6, '吡虫啉', 1, '老张', '320102', '蚜虫打得干净', 4.5, null, null, null, null, null, 5, 4);

-- Goods (spxxWebService) in their categories, and the orders placed for them (ddWebService).
create table spfl(id int primary key, mc varchar not null, jj varchar, tp varchar);
insert into spfl(id, mc, jj, tp) values (1, '农用工具', '小农具', 'spfl1.png'), (2, '灌溉设备', '水管喷头', 'spfl2.png');
create table sp(id int auto_increment primary key, flid int not null, mc varchar not null, gg varchar, bm varchar, pp varchar,
 jhl varchar, dw varchar, cptd varchar, tp varchar, zl decimal(10, 2), dj decimal(10, 2) not null, ycssl int default 0 not null);
insert into sp(flid, mc, gg, bm, pp, jhl, dw, cptd, tp, zl, dj, ycssl) values
 (1, '锄头', '1.2米', 'SP001', '红旗', '铁制', '把', '锻打锄头', 'sp1.png', 1.50, 35.00, 12),
 (1, '镰刀', '弯刃', 'SP002', '红旗', '钢制', '把', '锋利耐用', 'sp2.png', 0.40, 18.00, 30),
 (2, '滴灌带', '100米', 'SP003', '绿源', 'PE', '卷', '均匀出水', 'sp3.png', 5.00, 120.00, 4);
create table dd(id int auto_increment primary key, userid int not null, shrxm varchar not null, shrdh varchar not null,
 shrdz varchar not null, spxx varchar not null, zje decimal(10, 2) not null, zffs varchar default '线下支付' not null,
 xdsj timestamp default current_timestamp);

-- the products as the keyword search (ArticleOps) reads them
create view nzcp as select p.id, p.mc, p.jj, '/upload/' || p.tp as tp6, p.sdbh, p.pzly, p.zycf, p.hxs, p.dx, f1.code as fl1code,
 f2.mc as fl2name, (select cast(avg(e.score) as decimal(3, 1)) from evaluation e where e.kind <= 4 and e.objid = p.id) as score
 from product p join nzcpfl f2 on f2.id = p.fl2 join nzcpfl f1 on f1.id = f2.pid;

-- == personal centre (UserCenterOps) ==
create table gsxx(id int primary key, gsmc_cn varchar, gsmc_en varchar, gswz varchar, jszx varchar, kfxx varchar, qt varchar,
 zcdz varchar, wxewmlj varchar, gy varchar);
insert into gsxx values (1, '种地宝农业科技有限公司', 'Zhongdibao Agri-Tech', 'http://www.example.com', '400-800-1234', '客服时间 9:00-17:00', '',
 '南京市玄武区农科路8号', '', '种地宝为农民提供农业资讯、农资电商和金币商城。');

create table gift(id int auto_increment primary key, mc varchar not null, jj varchar, tplj varchar, price decimal(10, 2) not null);
insert into gift(mc, jj, tplj, price) values
 ('农用手套', '耐磨防滑', 'gift1.png', 50), ('草帽', '遮阳透气', 'gift2.png', 80), ('菜籽种子包', '时令蔬菜五种', 'gift3.png', 100),
 ('喷壶', '2升手压', 'gift4.png', 120), ('雨靴', '加厚防水', 'gift5.png', 150), ('手电筒', '充电强光', 'gift6.png', 180),
 ('修枝剪', '不锈钢', 'gift7.png', 200), ('保温杯', '500毫升', 'gift8.png', 260), ('复合肥', '5公斤装', 'gift9.png', 300),
 ('充电宝', '10000毫安', 'gift10.png', 600), ('电动喷雾器', '16升', 'gift11.png', 1500), ('微耕机代金券', '购机抵用', 'gift12.png', 3000);

create table lpdh(id int auto_increment primary key, userid int not null, giftid int, giftname varchar, dhje decimal(10, 2),
 xm varchar, dh varchar, dz varchar, zt varchar default '待发货' not null, sqsj timestamp default current_timestamp);
insert into lpdh(userid, giftid, giftname, dhje, xm, dh, dz, zt, sqsj) values
 (1, 2, '草帽', 80, '张三', '13800000001', '玄武区农场路1号', '已发货', timestamp '2024-05-01 09:30:00');

create table txsq(id int auto_increment primary key, userid int not null, khh varchar, yhzh varchar, xm varchar, dh varchar,
 je decimal(10, 2), zt varchar default '待审核' not null, sqsj timestamp default current_timestamp);
insert into txsq(userid, khh, yhzh, xm, dh, je, zt, sqsj) values
 (1, '农业银行', '6228480000000000001', '张三', '13800000001', 30.00, '已打款', timestamp '2024-04-20 15:00:00');

create table czhf(id int auto_increment primary key, userid int not null, dh varchar not null, je decimal(10, 2) not null,
 zt varchar default '已充值' not null, czsj timestamp default current_timestamp);

create table robpoints(id int auto_increment primary key, userid int not null, je decimal(10, 2) not null,
 sj timestamp default current_timestamp);
insert into robpoints(userid, je, sj) values (1, 0.50, timestamp '2024-04-18 08:00:00');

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

-- stock (zl: amount in stock) and what left it (bh: order number; lb: 1 wholesale to a sub-dealer, 2 retail to customer khid)
create table jxskc(id int auto_increment primary key, userid int not null, spid int not null, spname varchar, sptplj varchar,
 zl decimal(10, 2) not null);
insert into jxskc(userid, spid, spname, sptplj, zl) select id, 101, '复合肥', '/upload/fhf.png', 800 from users where phone = '13900000011';
insert into jxskc(userid, spid, spname, sptplj, zl) select id, 102, '棉花种子', '/upload/mhzz.png', 120.5 from users where phone = '13900000011';
insert into jxskc(userid, spid, spname, sptplj, zl) select id, 103, '杀虫剂', '/upload/scj.png', 60 from users where phone = '13900000011';
create table jxsck(id int auto_increment primary key, bh varchar, userid int not null, spid int not null, spname varchar,
 zl decimal(10, 2) not null, sl int not null, lb int not null, khid int, khxm varchar, khdh varchar, khdz varchar, gxkc int default 1 not null,
 cksj timestamp default localtimestamp);
insert into jxsck(bh, userid, spid, spname, zl, sl, lb, khxm, khdh, khdz) select 'CK0001', id, 101, '复合肥', 200, 4, 1, '孙下级', '13900000014',
 '秦淮区夫子庙14号' from users where phone = '13900000011';
insert into jxsck(bh, userid, spid, spname, zl, sl, lb, khid, khxm, khdh, khdz) select 'CK0002', u.id, 101, '复合肥', 50, 1, 2, k.id, k.khxm, k.khdh, k.khdz
 from users u join khxxk k on k.userid = u.id where u.phone = '13900000011' and k.khxm = '吴农户';
insert into jxsck(bh, userid, spid, spname, zl, sl, lb, khid, khxm, khdh, khdz) select 'CK0003', u.id, 102, '棉花种子', 10, 2, 2, k.id, k.khxm, k.khdh, k.khdz
 from users u join khxxk k on k.userid = u.id where u.phone = '13900000011' and k.khxm = '郑农户';

-- soil-test reports (测土配方) by district or city code
create table tfbg(code varchar primary key, nr varchar not null);
insert into tfbg(code, nr) values ('320102', '玄武区土壤偏酸，宜施石灰和有机肥'), ('3201', '南京市土壤有机质中等，宜增施钾肥');

-- == more (MoreOps) ==
create table szzxx(id int auto_increment primary key, districtid varchar not null, dh varchar, address varchar);
insert into szzxx(districtid, dh, address) values
 ('320102', '025-84000001', '玄武区孝陵卫农资站'), ('320102', '025-84000002', '玄武区玄武湖种子店'),
 ('320102', '025-84000003', '玄武区紫金山良种站'), ('320205', '0510-88000001', '锡山区东港农技站');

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
