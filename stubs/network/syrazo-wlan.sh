#!/bin/sh
# Stand-in for the gateway's WLAN helper script (`syrazo-wlan.sh`), which drives the host's WLAN interface.
# It touches no network: it keeps the interface state in files under $SYRAZO_WLAN_STATE_DIR (default
# ${TMPDIR:-/tmp}/syrazo-wlan). The networks "in reach" are the lines of scan_results there, in the form of
# `wpa_cli scan_results` (bssid, frequency, signal level, flags, SSID, separated by tabs); write them by hand.
# Start the runtime with -Dsyrazo.network.wlanScript=stubs/network/syrazo-wlan.sh to use it.
dir="${SYRAZO_WLAN_STATE_DIR:-${TMPDIR:-/tmp}/syrazo-wlan}"
mkdir -p "$dir"
touch "$dir/scan_results"
[ -f "$dir/status" ] || echo "wpa_state=DISCONNECTED" > "$dir/status"
case "$1" in
    scan)
        cat "$dir/scan_results" ;;
    status)
        cat "$dir/status" ;;
    enable)
        echo "wpa_state=DISCONNECTED" > "$dir/status" ;;
    disable)
        echo "wpa_state=INTERFACE_DISABLED" > "$dir/status" ;;
    connect)
        # joins only a network that is in reach; the key is not checked
        if grep -q "	$2\$" "$dir/scan_results" && ! grep -q "INTERFACE_DISABLED" "$dir/status"; then
            printf 'wpa_state=COMPLETED\nssid=%s\nip_address=127.0.0.1\n' "$2" > "$dir/status"
        fi ;;
    disconnect)
        grep -q "INTERFACE_DISABLED" "$dir/status" || echo "wpa_state=DISCONNECTED" > "$dir/status" ;;
    *)
        echo "usage: $0 scan|status|enable|disable|connect SSID [KEY]|disconnect" >&2
        exit 1 ;;
esac
