stand-in stream news1.ts
