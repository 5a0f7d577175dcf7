# Writes a tiny animated WebP gift effect (2 lossless 1x1 frames, 100 ms each, played once):
#   python3 tools/gift_webp.py src/main/assets/d/<giftId>.webp
import struct, sys
def bits(fields):
    v = n = 0
    for value, width in fields:
        v |= value << n; n += width
    return v.to_bytes((n + 7) // 8, 'little')
def vp8l(r, g, b, a):
    head = [(0, 14), (0, 14), (1, 1), (0, 3), (0, 1), (0, 1), (0, 1)]  # 1x1, alpha, no transform/cache/meta
    codes = [(1, 1), (0, 1), (1, 1), (g, 8), (1, 1), (0, 1), (1, 1), (r, 8), (1, 1), (0, 1), (1, 1), (b, 8),
             (1, 1), (0, 1), (1, 1), (a, 8), (1, 1), (0, 1), (0, 1), (0, 1)]
    return b'\x2f' + bits(head + codes)
def chunk(tag, data):
    return tag + struct.pack('<I', len(data)) + data + (b'\0' if len(data) & 1 else b'')
def u24(v): return struct.pack('<I', v)[:3]
frames = b''.join(chunk(b'ANMF', u24(0) + u24(0) + u24(0) + u24(0) + u24(100) + b'\0' + chunk(b'VP8L', vp8l(*c)))
                  for c in [(255, 64, 128, 255), (255, 200, 0, 255)])
body = b'WEBP' + chunk(b'VP8X', bytes([0x12, 0, 0, 0]) + u24(0) + u24(0)) + chunk(b'ANIM', b'\0\0\0\0' + struct.pack('<H', 1)) + frames
open(sys.argv[1], 'wb').write(b'RIFF' + struct.pack('<I', len(body)) + body)
