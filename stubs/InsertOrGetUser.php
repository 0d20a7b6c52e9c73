<?php
// Stand-in for the app's server endpoint InsertOrGetUser.php; not the real server.
// POST {"phone": "..."} -> [{"status": true, "message": "<uid>"}], creating a user for a new number.
require_once __DIR__ . '/store.php';

$phone = trim((string)(json_body()['phone'] ?? ''));
if ($phone === '') reply_status(false, 'Phone number is required');

$db = load_db();
$i = find_by($db['users'], 'phone', $phone);
if ($i === null) {
    $uid = next_id($db['users'], 'uid');
    $db['users'][] = ['uid' => $uid, 'phone' => $phone];
    save_db($db);
} else {
    $uid = $db['users'][$i]['uid'];
}
reply_status(true, (string)$uid);
