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

-- == products (ProductOps) ==

-- == experts (ExpertOps) ==

-- == Q&A (HdjlOps) ==

-- == homepage (HomepageOps) ==
