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
-- Agri-supplies (农资): categories (pid 0 = first level, code = product type 1 种子 2 农药 3 化肥 4 农机),
-- products, ads (targetlb 05-08 = product of type 1-4), evaluations (kind = the insertN that wrote it).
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
 (11, '郑单958', '高产稳产玉米', '株型紧凑，耐密植', 'nz1.png', '0371-1000001', '国审玉20000009', '郑58×昌7-2', null, null, null, '黄淮海夏玉米当家品种', '1,2', 12.00, '元/袋'),
 (11, '先玉335', '早熟玉米', '出苗快，脱水快', 'nz2.png', '010-1000002', '国审玉2006026', 'PH6WC×PH4CV', null, null, null, '东北春播主推', '2', 45.00, '元/袋'),
 (11, '登海605', '抗倒玉米', '茎秆坚韧', 'nz3.png', '0535-1000003', '国审玉2010009', 'DH351×DH382', null, null, null, '', '1', 38.00, '元/袋'),
 (12, '济麦22', '高产小麦', '分蘖力强', 'nz4.png', '0531-1000004', '国审麦2006018', '935024×935106', null, null, null, '', '3', 3.20, '元/斤'),
 (12, '烟农19', '优质小麦', '面筋强', 'nz5.png', '0535-1000005', '国审麦2001011', '烟1933×陕82-29', null, null, null, '', '3', 3.00, '元/斤'),
 (21, '吡虫啉', '防治蚜虫', '内吸性杀虫剂', 'nz6.png', '025-1000006', null, null, '吡虫啉10%', 'C9H10ClN5O2', '低毒', '', '1,3', 8.50, '元/瓶'),
 (21, '阿维菌素', '防治螨虫', '触杀胃毒', 'nz7.png', '025-1000007', null, null, '阿维菌素1.8%', 'C48H72O14', '中毒', '', '1', 15.00, '元/瓶'),
 (22, '草甘膦', '灭生性除草', '内吸传导', 'nz8.png', '025-1000008', null, null, '草甘膦41%', 'C3H8NO5P', '低毒', '', '2', 20.00, '元/瓶'),
 (31, '史丹利复合肥', '三元复合', '氮磷钾各15%', 'nz9.png', '0539-1000009', null, null, 'N-P-K 15-15-15', null, null, '', '1,2', 150.00, '元/袋'),
 (31, '金正大复合肥', '控释复合', '一次施肥全季有效', 'nz10.png', '0539-1000010', null, null, 'N-P-K 26-10-12', null, null, '', '2', 160.00, '元/袋'),
 (41, '东方红LX904', '90马力拖拉机', '四轮驱动', 'nz11.png', '0379-1000011', null, null, null, null, null, '', '1', 89000.00, '元/台'),
 (41, '雷沃M1104', '110马力拖拉机', '动力换挡', 'nz12.png', '0536-1000012', null, null, null, null, null, '', '3', 120000.00, '元/台'),
 (42, '微耕机', '小地块旋耕', '轻便灵活', 'nz13.png', '023-1000013', null, null, null, null, null, '', '2,3', 2800.00, '元/台');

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

-- == personal centre (UserCenterOps) ==

-- == system (SystemOps) ==

-- == personal centre services (GrzxOps) ==

-- == dealers (DealerOps) ==

-- == more (MoreOps) ==

-- == products (ProductOps) ==

-- == experts (ExpertOps) ==

-- == Q&A (HdjlOps) ==

-- == homepage (HomepageOps) ==
