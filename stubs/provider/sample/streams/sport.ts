stand-in stream sport.ts
