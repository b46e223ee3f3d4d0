stand-in stream news2.ts
