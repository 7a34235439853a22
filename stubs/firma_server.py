#!/usr/bin/env python3
"""Stand-in for the firm's server, which can't be had here: a small working replacement.
Answers POST /default like the app's RestInterface expects: the RequestBody JSON names the list
(istek) and the firm (firmaId); the reply is that list from the data file, or 404.
Usage: python3 stubs/firma_server.py DATA.json [PORT]   (listens on 127.0.0.1, port 8080 by default)
Data file: {"<firmaId>": {"urunlist": [...], "urungruplist": [...], "urunstoklist": [...]}}"""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

LISTS = ("urunlist", "urungruplist", "urunstoklist")


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        istek, firma = body.get("istek"), body.get("firmaId")
        print(f"istek={istek} firmaId={firma} deviceId={body.get('deviceId')}", flush=True)
        data = self.server.data.get(str(firma), {})
        if self.path != "/default" or istek not in LISTS or istek not in data:
            self.send_error(404)
            return
        reply = json.dumps(data[istek], ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(reply)))
        self.end_headers()
        self.wfile.write(reply)

    def log_message(self, format, *args):
        pass


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[2]) if len(sys.argv) > 2 else 8080), Handler)
    with open(sys.argv[1], encoding="utf-8") as f:
        server.data = json.load(f)
    server.serve_forever()
