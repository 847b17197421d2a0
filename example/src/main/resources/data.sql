INSERT INTO item (id, title, price, temp_type)
SELECT X, 'Item ' || X, X * 1000.50, CASE MOD(X, 3) WHEN 0 THEN 'S' WHEN 1 THEN 'T' ELSE 'D' END
FROM SYSTEM_RANGE(1, 25);
