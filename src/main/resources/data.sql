-- Datos de referencia del juego. Se cargan en cada arranque; INSERT IGNORE deja las filas que ya existen.
INSERT IGNORE INTO tipo_visibilidad (id_tipo_visibilidad, tipo_visibilidad) VALUES (1, 'privado'), (2, 'publico'), (3, 'amigos');
INSERT IGNORE INTO estado_solicitud (id_estado_solicitud, estado) VALUES (1, 'Pendiente'), (2, 'Aceptada'), (3, 'Rechazada');
INSERT IGNORE INTO tipo_punto (id_tipo_punto, tipo_punto) VALUES (1, 'Monumento'), (2, 'Ciudad'), (3, 'Paraje natural');
INSERT IGNORE INTO modalidad_juego (id_modalidad, modalidad) VALUES (1, 'Clasico'), (2, 'Contrarreloj');
INSERT IGNORE INTO nivel_dificultad (id_nivel_dificultad, nivel_dificultad) VALUES (1, 'Facil'), (2, 'Medio'), (3, 'Dificil');
INSERT IGNORE INTO tipo_logro (id_tipo_logro, logro, descripcion, puntos_a_conseguir, id_tipo_punto, continente, pais) VALUES
	(1, 'Explorador de Europa', 'Consigue 3 puntos de Europa', 3, NULL, 'Europa', NULL),
	(2, 'Viajero por España', 'Consigue 2 puntos de España', 2, NULL, NULL, 'España'),
	(3, 'Amante de los monumentos', 'Consigue 2 monumentos', 2, 1, NULL, NULL),
	(4, 'Explorador de Asia', 'Consigue 3 puntos de Asia', 3, NULL, 'Asia', NULL);
