#!/usr/bin/env python3
"""Stand-in for the shop site's androidapi PHP scripts (indexarticlec.php, indexproduct.php,
indexbuy.php, indexmember.php) and its images, so the app and its tests run on this machine.
The data is stubs/shop.json; images are served from stubs/images/.

Usage: python3 stubs/shop_server.py [port]   (port 8900 unless given)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "shop.json"), encoding="utf-8") as f:
    DATA = json.load(f)


class ShopHandler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.answer("")

    def do_POST(self):
        self.answer(self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8"))

    def answer(self, form):
        url = urlsplit(self.path)
        parts = url.path.strip("/").split("/")
        if len(parts) != 3:
            return self.send(404, b"not found", "text/plain")
        site_dir, folder, name = parts
        if folder == "images":
            path = os.path.join(HERE, "images", os.path.basename(name))
            if not os.path.isfile(path):
                return self.send(404, b"not found", "text/plain")
            with open(path, "rb") as f:
                return self.send(200, f.read(), "image/png")
        script = name[:-len(".php")]
        if folder != "androidapi" or not name.endswith(".php") or script not in DATA:
            return self.send(404, b"not found", "text/plain")
        # As PHP's $_REQUEST: the query, then the form body over it
        params = {k: v[0] for k, v in parse_qs(url.query).items()}
        params.update({k: v[0] for k, v in parse_qs(form).items()})
        items = DATA[script]
        key = "company" if script == "indexmember" else "title"
        if "s" in params:
            items = [item for item in items if params["s"] in item[key]]
        if "d" in params:
            items = [item for item in items if str(item["id"]) == params["d"]]
        if "n" in params:
            n, p = int(params["n"]), int(params.get("p", 0))
            items = items[n * p:n * (p + 1)]
        # PHP's json_encode escapes non-ASCII text as \uXXXX
        site = "http://%s/%s" % (self.headers.get("Host"), site_dir)
        text = json.dumps(items).replace("{site}", site)
        self.send(200, text.encode("utf-8"), "application/json; charset=utf-8")

    def send(self, status, body, content_type):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8900
    ThreadingHTTPServer(("", port), ShopHandler).serve_forever()
