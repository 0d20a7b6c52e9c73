<?php
// Stand-in for the app's server endpoint GetComplaintByUcid.php; not the real server.
// POST {"ucid": n} -> one ModelFullComplaintDetails object (not a list).
require_once __DIR__ . '/store.php';

$db = load_db();
$i = find_by($db['complaints'], 'ucid', json_body()['ucid'] ?? '');
if ($i === null) reply(['status' => false, 'message' => 'Unknown complaint'], 404);

$c = $db['complaints'][$i];
$out = complaint_view($db, $c);
foreach (['user_ratings', 'user_feedback', 'completiondate', 'engName', 'engMobile', 'adminRemarks'] as $f) {
    $out[$f] = $c[$f] ?? null;
}
$out['images'] = array_map(fn($img) => ['img' => $img], $c['images'] ?? []);
reply($out);
