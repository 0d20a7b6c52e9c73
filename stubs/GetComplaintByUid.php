<?php
// Stand-in for the app's server endpoint GetComplaintByUid.php; not the real server.
// POST {"uid": n} -> that user's complaints (ModelGetComplaintByUid), newest first.
require_once __DIR__ . '/store.php';

$uid = json_body()['uid'] ?? null;
$db = load_db();
$list = [];
foreach (array_reverse($db['complaints']) as $c) {
    if ((string)$c['uid'] === (string)$uid) {
        $list[] = ['ucid' => $c['ucid']] + complaint_view($db, $c);
    }
}
reply($list);
