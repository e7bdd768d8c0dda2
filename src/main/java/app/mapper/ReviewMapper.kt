package app.mapper

/** The mapper ReviewMapperFactory hands out; no caller asks it for a mapping yet. */
class ReviewMapper
