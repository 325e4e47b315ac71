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

create table robpoints(id int auto_increment primary key, userid int not null, je decimal(10, 2) not null,
 sj timestamp default current_timestamp);
insert into robpoints(userid, je, sj) values (1, 0.50, timestamp '2024-04-18 08:00:00');

-- == system (SystemOps) ==

-- == personal centre services (GrzxOps) ==

-- == dealers (DealerOps) ==

-- == more (MoreOps) ==

-- == products (ProductOps) ==

-- == experts (ExpertOps) ==

-- == Q&A (HdjlOps) ==

-- == homepage (HomepageOps) ==
