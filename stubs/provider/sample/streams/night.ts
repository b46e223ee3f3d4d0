stand-in stream night.ts
