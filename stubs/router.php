<?php
// Router for `php -S` running the ECIMS stand-ins (not the real server): serves stored
// complaint images at /Images/<name>; every other path is left to the built-in server.
require_once __DIR__ . '/store.php';

$path = parse_url($_SERVER['REQUEST_URI'], PHP_URL_PATH);
if (str_starts_with($path, '/Images/')) {
    $file = DATA_DIR . '/Images/' . basename(rawurldecode(substr($path, 8)));
    if (!is_file($file)) {
        http_response_code(404);
        exit;
    }
    header('Content-Type: ' . (mime_content_type($file) ?: 'application/octet-stream'));
    header('Content-Length: ' . filesize($file));
    readfile($file);
    exit;
}
return false;
