package app.mapper
