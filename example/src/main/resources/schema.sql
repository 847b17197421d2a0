CREATE TABLE item (
    id BIGINT PRIMARY KEY,
    title VARCHAR(100) NOT NULL,
    price DECIMAL(12, 2),
    temp_type VARCHAR(1)
);
