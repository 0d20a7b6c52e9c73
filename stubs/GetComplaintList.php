<?php
// Stand-in for the app's server endpoint GetComplaintList.php; not the real server.
// GET -> list of ModelComplaintList: cid, code, priority, subdivision, details (type name).
require_once __DIR__ . '/store.php';

reply(load_db()['complaintTypes']);
