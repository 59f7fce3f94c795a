#!/usr/bin/env bash
# Installs MariaDB from Debian's packages if it is missing, starts it, and creates the
# project's databases (the server's and the tests') and its user. Safe to run again.
set -e
if ! dpkg -s mariadb-server >/dev/null 2>&1; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
service mariadb start
mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS geolocalizationgame CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS geolocalizationgame_test CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'geolocalizationgame'@'localhost' IDENTIFIED BY 'geolocalizationgame';
GRANT ALL ON geolocalizationgame.* TO 'geolocalizationgame'@'localhost';
GRANT ALL ON geolocalizationgame_test.* TO 'geolocalizationgame'@'localhost';
SQL
