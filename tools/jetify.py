#!/usr/bin/env python3
"""Rewrites an unpacked pre-AndroidX AAR to AndroidX names, in place, as Gradle's jetifier would.

  jetify.py <unpacked aar dir>

Only the support classes that the app's old AARs (material-dialogs 0.9, materialprogressbar)
reference are mapped: class references in classes.jar (constant-pool strings) and class names in
the res/ XML files.
"""
import io, os, struct, sys, zipfile

MAP = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/v4/content/', 'androidx/core/content/'),
    ('android/support/v4/graphics/', 'androidx/core/graphics/'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/util/SimpleArrayMap', 'androidx/collection/SimpleArrayMap'),
    ('android/support/v7/widget/AppCompatEditText', 'androidx/appcompat/widget/AppCompatEditText'),
    ('android/support/v7/widget/TintTypedArray', 'androidx/appcompat/widget/TintTypedArray'),
    ('android/support/v7/widget/', 'androidx/recyclerview/widget/'),
]
SIZES = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}


def remap(text, sep):
    for old, new in MAP:
        text = text.replace(old.replace('/', sep), new.replace('/', sep))
    return text


def rewrite_class(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, i, index = bytearray(data[:10]), 10, 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = remap(data[i + 3:i + 3 + length].decode('latin-1'), '/').encode('latin-1')
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            i += 3 + length
        else:
            out += data[i:i + SIZES[tag]]
            i += SIZES[tag]
            index += tag in (5, 6)
        index += 1
    return bytes(out + data[i:])


aar = sys.argv[1]
jar = os.path.join(aar, 'classes.jar')
buffer = io.BytesIO()
with zipfile.ZipFile(jar) as src, zipfile.ZipFile(buffer, 'w', zipfile.ZIP_DEFLATED) as dst:
    for entry in src.infolist():
        data = src.read(entry)
        dst.writestr(entry, rewrite_class(data) if entry.filename.endswith('.class') else data)
with open(jar, 'wb') as f:
    f.write(buffer.getvalue())
for folder, _, files in os.walk(os.path.join(aar, 'res')):
    for name in files:
        if name.endswith('.xml'):
            path = os.path.join(folder, name)
            body = open(path, encoding='utf-8').read()
            with open(path, 'w', encoding='utf-8') as f:
                f.write(remap(body, '.'))
